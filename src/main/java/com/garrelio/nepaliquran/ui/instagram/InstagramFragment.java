/*
 * Opens the organisation's Instagram profile when the view is created, then returns the inflated
 * layout. It first aims the intent at the Instagram app and falls back to a browser intent.
 */
package com.garrelio.nepaliquran.ui.instagram;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garrelio.nepaliquran.R;

public class InstagramFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            args.getString(ARG_PARAM1);
            args.getString(ARG_PARAM2);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Uri uri = Uri.parse("http://instagram.com/_u/exampleorg");
        Intent i = new Intent(Intent.ACTION_VIEW, uri);

        // Restricting the intent to this package makes startActivity throw
        // ActivityNotFoundException when the app is missing, and that exception triggers the
        // fallback below.
        i.setPackage("com.instagram.android");

        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            // no instagram app, open the profile in the browser
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://instagram.com/exampleorg")));
        }
        // The intent is sent before the layout is inflated, so the profile opens on every view
        // creation.
        return inflater.inflate(R.layout.fragment_instagram, container, false);
    }
}

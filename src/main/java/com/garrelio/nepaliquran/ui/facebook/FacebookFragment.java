/*
 * Opens the organisation's Facebook page while the view is being built, then still returns the
 * inflated layout. It picks a URL from the installed Facebook app's version code and starts a view
 * intent with it.
 */
package com.garrelio.nepaliquran.ui.facebook;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garrelio.nepaliquran.R;

public class FacebookFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {

        View root = inflater.inflate(R.layout.fragment_facebook, container, false);

        String facebookUrl = "https://www.facebook.com/exampleorg";
        String facebookPageId = "exampleorg";
        // the web page is used when the fb app is not installed
        String urlToUse = facebookUrl;
        try {
            // When the app is not installed, getPackageInfo throws NameNotFoundException, both
            // branches are skipped and the web URL stays in place.
            int versionCode = requireContext().getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) { // newer versions of fb app
                urlToUse = "fb://facewebmodal/f?href=" + facebookUrl;
            } else { //older versions of fb app
                urlToUse = "fb://page/" + facebookPageId;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
        facebookIntent.setData(Uri.parse(urlToUse));
        // The intent is started on every view creation, so coming back to this fragment opens the
        // page again.
        startActivity(facebookIntent);


        return root;

    }
}

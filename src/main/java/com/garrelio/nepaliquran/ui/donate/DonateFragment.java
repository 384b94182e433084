/*
 * Shows the donation screen and gives its Arabic text view a font loaded from the app's bundled
 * assets. The fragment's view model is obtained in onCreate, before the view is built.
 */
package com.garrelio.nepaliquran.ui.donate;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.garrelio.nepaliquran.R;

import donate.DonateViewModel;

public class DonateFragment extends Fragment {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ViewModelProvider(this).get(DonateViewModel.class);
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.donate_fragment, container, false);
        TextView arabicDonateTV = root.findViewById(R.id.arabic_donate_tv);
        // The font is read from assets each time the view is created, and createFromAsset throws a
        // RuntimeException if that file is not in the assets folder.
        Typeface arabicTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/noorehuda.ttf");
        arabicDonateTV.setTypeface(arabicTypeface);
        return root;
    }


}

/*
 * Shows a static about screen by inflating its layout without attaching it to the container.
 */
package com.garrelio.nepaliquran.ui.aboutApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garrelio.nepaliquran.R;

public class AboutAppFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.about_app_fragment, container, false);
    }

}

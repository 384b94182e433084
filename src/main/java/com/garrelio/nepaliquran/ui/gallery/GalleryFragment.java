/*
 * Shows a static gallery screen by inflating its layout without attaching it to the container.
 */
package com.garrelio.nepaliquran.ui.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garrelio.nepaliquran.R;

public class GalleryFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {

        return inflater.inflate(R.layout.fragment_gallery, container, false);
    }
}

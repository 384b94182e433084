/*
 * Shows a text held in a ShareViewModel scoped to this fragment. It observes the text LiveData, so
 * each new value goes to a ShareTextObserver built around the text view.
 */
package com.garrelio.nepaliquran.ui.share;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.garrelio.nepaliquran.R;

import share.ShareTextObserver;
import share.ShareViewModel;

public class ShareFragment extends Fragment {

    public ShareViewModel shareViewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {

        shareViewModel = new ViewModelProvider(this).get(ShareViewModel.class);
        View root = inflater.inflate(R.layout.fragment_share, container, false);
        TextView textView = root.findViewById(R.id.text_share);
        // With the fragment as lifecycle owner, updates are delivered only while it is active and
        // stop once it is destroyed.
        shareViewModel.text.observe(this, new ShareTextObserver(textView));
        return root;

    }
}

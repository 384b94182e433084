/*
 * Shows the privacy policy web page inside an embedded WebView instead of handing it to an
 * external browser.
 */
package com.garrelio.nepaliquran.ui.privacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.garrelio.nepaliquran.R;

public class PrivacyFragment extends Fragment {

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
        View rootView = inflater.inflate(R.layout.fragment_privacy, container, false);
        WebView webView = rootView.findViewById(R.id.privacyWebView);
        WebSettings webSettings = webView.getSettings();
        // A plain WebViewClient keeps link navigation inside this WebView. Without it, clicked
        // links would be passed to another app.
        webView.setWebViewClient(new WebViewClient());
        String url = "https://exampleorg.example/the-ummah-privacy-policy/";
        webView.loadUrl(url);
        webSettings.setJavaScriptEnabled(true);
        return rootView;
    }
}

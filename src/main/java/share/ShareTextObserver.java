/*
 * Copies each value that the Share screen's live text delivers into the text view it was built
 * with, replacing what that view showed.
 */
package share;

import android.widget.TextView;

import androidx.lifecycle.Observer;

/**
 * Puts each text that the Share screen's view model holds into its text view.
 */
public final class ShareTextObserver implements Observer<String> {
    public final TextView textView;

    public ShareTextObserver(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onChanged(String value) {
        this.textView.setText(value);
    }
}

/*
 * Thin wrapper that forwards title and home-button changes to the platform ActionBar and reads the
 * theme's Up indicator for it.
 */
package app.compat;

import android.app.ActionBar;
import android.content.res.TypedArray;

/**
 * An activity's app bar: the toolbar that CompatActivity.setToolbar made its action bar.
 */
public final class AppBar {
    public final CompatActivity activity;
    public final ActionBar bar;

    public AppBar(CompatActivity activity, ActionBar bar) {
        this.activity = activity;
        this.bar = bar;
    }

    public final void setTitleText(CharSequence title) {
        this.bar.setTitle(title);
    }

    public final void setHomeAsUp(boolean homeAsUp) {
        this.bar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    // Shows the home button as the theme's Up arrow
    public final void applyHomeDisplay() {
        // Reads the homeAsUpIndicator attribute from the activity's theme.
        TypedArray attributes = this.activity.obtainStyledAttributes(new int[]{android.R.attr.homeAsUpIndicator});
        // The drawable is fetched before recycle, because the TypedArray must not be used once it
        // has been recycled.
        this.bar.setHomeAsUpIndicator(attributes.getDrawable(0));
        attributes.recycle();
    }
}

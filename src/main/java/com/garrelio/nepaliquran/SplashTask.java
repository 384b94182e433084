/*
 * Runs the splash hand-off. It starts the main activity from the target and then finishes the
 * target, so Back from the main screen does not return to the splash.
 */
package com.garrelio.nepaliquran;

import android.app.Activity;
import android.content.Intent;

/**
 * A task posted by an activity. Kind 11, the splash's, opens the main screen and ends the splash.
 */
public final class SplashTask implements Runnable {
    public final int kind;
    public final Object target;

    public SplashTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The target must be an Activity, or the cast throws.
        Activity splash = (Activity) this.target;
        splash.startActivity(new Intent(splash, QuranActivity.class));
        splash.finish();
    }
}

/*
 * Wraps a NavigationView so that it can be handed to code expecting a NavigationCallback.
 */
package app.nav;

import com.google.android.material.navigation.NavigationView;

import app.callback.NavigationCallback;

public final class NavigationViewHolder implements NavigationCallback {
    public final NavigationView navigationView;

    public NavigationViewHolder(NavigationView navigationView) {
        this.navigationView = navigationView;
    }
}

/*
 * Mirrors the current destination into the drawer by checking the menu item whose id equals it.
 * Because the view is held weakly it can be collected, and the next change then unregisters the
 * listener.
 */
package app.appbar;

import android.os.Bundle;
import android.view.Menu;

import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;

import app.navigation.NavNode;
import app.navigation.NavigationController;

/**
 * Checks the drawer item of the current destination. The navigation view is held weakly; once it
 * is gone the listener removes itself.
 */
public final class NavControllerListener implements NavigationController.DestinationListener {
    public final WeakReference<NavigationView> viewReference;
    public final NavigationController controller;

    public NavControllerListener(WeakReference<NavigationView> viewReference, NavigationController controller) {
        this.viewReference = viewReference;
        this.controller = controller;
    }

    @Override
    public final void onDestinationChanged(NavigationController controller, NavNode destination, Bundle arguments) {
        NavigationView view = this.viewReference.get();
        if (view == null) {
            // Unregisters from the controller given at construction, not the one passed in.
            // Removing itself during dispatch works because the controller iterates over a copy of
            // its listeners.
            this.controller.removeDestinationListener(this);
            return;
        }
        Menu menu = view.getMenu();
        // Only the menu's direct items are scanned, with no break. If ids repeat, the last
        // matching item ends up checked; if none matches, the earlier check is left as it was.
        for (int i = 0; i < menu.size(); ++i) {
            if (menu.getItem(i).getItemId() == destination.id) {
                view.setCheckedItem(menu.getItem(i));
            }
        }
    }
}

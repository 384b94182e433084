/*
 * Connects drawer menu clicks to the navigation controller. The picked item's id is used as a
 * destination id, and a successful navigation closes the enclosing drawer.
 */
package app.appbar;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

import app.navigation.NavigationController;
import app.widget.DrawerOpenable;

/**
 * Opens the destination of the drawer item picked, then closes the drawer.
 */
public final class DrawerItemSelectedListener implements NavigationView.OnNavigationItemSelectedListener {
    public final NavigationController controller;
    public final NavigationView navigationView;

    public DrawerItemSelectedListener(NavigationController controller, NavigationView navigationView) {
        this.controller = controller;
        this.navigationView = navigationView;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Menu item ids must equal graph destination ids. For an id the graph lacks, navigate
        // returns false, so the drawer stays open and false goes back to the view.
        boolean handled = this.controller.navigate(item.getItemId());
        // The drawer is closed only when the navigation view's direct parent implements
        // DrawerOpenable.
        if (handled && this.navigationView.getParent() instanceof DrawerOpenable) {
            ((DrawerOpenable) this.navigationView.getParent()).close();
        }
        return handled;
    }
}

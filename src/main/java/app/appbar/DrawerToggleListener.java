/*
 * Keeps the app bar in step with the navigation controller. On every destination change it sets
 * the title and swaps the home icon between a drawer icon and the theme's Up arrow.
 */
package app.appbar;

import android.os.Bundle;

import app.compat.AppBar;
import app.compat.CompatActivity;
import app.navigation.NavNode;
import app.navigation.NavigationController;

/**
 * Titles the app bar with the destination's label, and shows its home button as the drawer's on a
 * top-level destination and as Up elsewhere.
 */
public final class DrawerToggleListener implements NavigationController.DestinationListener {
    public final CompatActivity activity;
    public final TopLevelConfig configuration;

    public DrawerToggleListener(CompatActivity activity, TopLevelConfig configuration) {
        this.activity = activity;
        this.configuration = configuration;
    }

    @Override
    public final void onDestinationChanged(NavigationController controller, NavNode destination, Bundle arguments) {
        // getAppBar is null until the activity has an action bar. Registering this listener
        // delivers the current destination at once, so setToolbar must run before registration.
        AppBar appBar = this.activity.getAppBar();
        appBar.setTitleText(destination.label);
        appBar.setHomeAsUp(true);
        if (this.configuration.isTopLevel(destination)) {
            // A platform menu drawable serves as the drawer icon.
            this.activity.getActionBar().setHomeAsUpIndicator(android.R.drawable.ic_menu_sort_by_size);
        } else {
            // Puts back the theme's Up arrow, which an earlier top-level destination replaced.
            appBar.applyHomeDisplay();
        }
    }
}

/*
 * Holds the set of destination ids at the top of the hierarchy, which DrawerToggleListener
 * consults to pick the home icon.
 */
package app.appbar;

import java.util.Set;

import app.navigation.NavNode;
import app.widget.DrawerOpenable;

/**
 * The destinations at the top level, where the home button opens the drawer rather than going up.
 */
public final class TopLevelConfig {
    public final Set<Integer> topLevelDestinationIds;
    public final DrawerOpenable openable;

    public TopLevelConfig(Set<Integer> topLevelDestinationIds, DrawerOpenable openable) {
        this.topLevelDestinationIds = topLevelDestinationIds;
        this.openable = openable;
    }

    public final boolean isTopLevel(NavNode destination) {
        // Matching is by id only; the int is boxed to Integer for the set lookup.
        return this.topLevelDestinationIds.contains(destination.id);
    }
}

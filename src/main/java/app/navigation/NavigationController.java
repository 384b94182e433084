/*
 * Holds one activity's navigation state: a list of (destination, arguments) pairs that starts with
 * the graph itself at the bottom, then the start destination or the deep-link destinations.
 * navigate and popBackStack edit that list. dispatchDestinationChanged then takes the topmost
 * non-graph entry, creates its fragment in the container and notifies listeners, but only when
 * that entry differs from the one last shown. Edits to the list are not shown until
 * dispatchDestinationChanged runs.
 */
package app.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.pair.ValuePair;

/**
 * Keeps an activity's back stack of graph destinations, each with its arguments, and shows the top
 * destination's fragment in the host container. It starts at the graph's start destination, or at
 * the destinations of a deep link that DeepLinkIntentBuilder put on the activity's intent.
 */
public final class NavigationController {
    /**
     * Keys shared with DeepLinkIntentBuilder, which writes the ids and per-destination arguments;
     * this class reads all three.
     */
    public static final String DEEP_LINK_IDS = "android-support-nav:controller:deepLinkIds";
    public static final String DEEP_LINK_ARGS = "android-support-nav:controller:deepLinkArgs";
    public static final String DEEP_LINK_EXTRAS = "android-support-nav:controller:deepLinkExtras";

    public interface DestinationListener {
        void onDestinationChanged(NavigationController controller, NavNode destination, Bundle arguments);
    }

    public final Activity activity;
    public final ViewGroup container;
    public final NavGraphNode graph;
    /**
     * Graph entries stay in the list but are never shown, and their arguments are null.
     */
    public final ArrayList<ValuePair<NavNode, Bundle>> backStack = new ArrayList<>();
    /**
     * Set once the launch intent's deep link has been applied.
     */
    public boolean deepLinkHandled;
    private final ArrayList<DestinationListener> listeners = new ArrayList<>();
    /**
     * The entry currently in the container, compared by identity, so a new pair for the same
     * destination counts as a change.
     */
    private ValuePair<NavNode, Bundle> shown;

    public NavigationController(Activity activity, ViewGroup container, int graphResId) {
        this.activity = activity;
        this.container = container;
        this.graph = NavGraphs.inflate(activity, graphResId);
        // The graph goes in first; the start destination is added only when no deep link was
        // applied.
        this.backStack.add(new ValuePair<>(this.graph, null));
        if (!this.handleDeepLink()) {
            this.backStack.add(new ValuePair<>(NavGraphs.findStartDestination(this.graph), null));
        }
        // Shows the first destination. Listeners added later receive it when they register.
        this.dispatchDestinationChanged();
    }

    /**
     * Puts the deep link's destinations on the back stack, each with the deep link's extras and its
     * own arguments; a graph that ends the list stands for its start destination. A deep link that
     * names a destination the graph lacks is ignored.
     */
    private boolean handleDeepLink() {
        Intent intent = this.activity.getIntent();
        Bundle extras = intent != null ? intent.getExtras() : null;
        int[] ids = extras != null ? extras.getIntArray(DEEP_LINK_IDS) : null;
        // An intent without the ids extra is an ordinary launch.
        if (ids == null) {
            return false;
        }
        ArrayList<Bundle> args = extras.getParcelableArrayList(DEEP_LINK_ARGS);
        Bundle globalArgs = extras.getBundle(DEEP_LINK_EXTRAS);
        ArrayList<ValuePair<NavNode, Bundle>> entries = new ArrayList<>();
        for (int i = 0; i < ids.length; ++i) {
            NavNode node = findDestination(this.graph, ids[i]);
            if (node == null) {
                // An unknown id rejects the whole deep link with nothing pushed, because entries
                // are added only after the loop.
                return false;
            }
            // A graph in any position but the last is skipped without an entry. i still indexes
            // args, so arguments stay aligned with ids.
            if (node instanceof NavGraphNode && i < ids.length - 1) {
                continue;
            }
            Bundle nodeArgs = new Bundle();
            if (globalArgs != null) {
                nodeArgs.putAll(globalArgs);
            }
            // args needs at least as many elements as ids, since args.get(i) is not
            // bounds-checked. A destination's own arguments go in after the extras, so they win on
            // a shared key.
            if (args != null && args.get(i) != null) {
                nodeArgs.putAll(args.get(i));
            }
            // Example: ids [root graph, N], where N is a nested graph starting at F, push only F,
            // carrying N's arguments.
            entries.add(new ValuePair<>(node instanceof NavGraphNode ? NavGraphs.findStartDestination((NavGraphNode) node) : node, nodeArgs));
        }
        this.backStack.addAll(entries);
        this.deepLinkHandled = true;
        return true;
    }

    public final NavGraphNode requireGraph() {
        if (this.graph == null) {
            throw new IllegalStateException("The navigation graph is not set");
        }
        return this.graph;
    }

    // The graph itself, or the destination with that id in it or in a graph below it
    public static NavNode findDestination(NavGraphNode graph, int id) {
        // The graph's own id is checked before its children's, so a nested graph can be returned
        // as a destination.
        if (graph.id == id) {
            return graph;
        }
        for (NavNode node : graph.nodes) {
            // Depth-first in insertion order; the first node with the id wins, so duplicate ids
            // resolve to the earliest.
            NavNode found = node instanceof NavGraphNode ? findDestination((NavGraphNode) node, id) : node.id == id ? node : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public final NavNode getCurrentDestination() {
        // The top entry can be a graph, for example when only the graph entry remains.
        return this.backStack.isEmpty() ? null : this.backStack.get(this.backStack.size() - 1).first;
    }

    // How many entries of the back stack are destinations rather than graphs
    public final int getBackStackDestinationCount() {
        int count = 0;
        for (ValuePair<NavNode, Bundle> entry : this.backStack) {
            if (!(entry.first instanceof NavGraphNode)) {
                ++count;
            }
        }
        return count;
    }

    /**
     * Opens a destination as a drawer pick does: the back stack is first popped to the start
     * destination, and a destination already on top is not added again.
     */
    public final boolean navigate(int destinationId) {
        NavNode node = findDestination(this.requireGraph(), destinationId);
        if (node == null) {
            return false;
        }
        // Example: navigating to B from [graph, S, A] pops A and pushes B, giving [graph, S, B].
        // If S is not on the stack, as after a deep link that skips it, nothing is popped.
        this.popBackStack(NavGraphs.findStartDestination(this.graph).id, false, false);
        // Compared by identity with the node findDestination returned. Navigating to S leaves
        // [graph, S] and shows S anew. Navigating to the B already on top pops it and pushes a new
        // pair, so B's fragment is created again.
        if (this.getCurrentDestination() != node) {
            this.backStack.add(new ValuePair<>(node, null));
        }
        // Returns false only when no non-graph entry is left.
        return this.dispatchDestinationChanged();
    }

    /**
     * Pops the entries above the topmost one with that destination id, and that one too when
     * inclusive. Nothing is popped when the id is not on the stack. Popped screens are made anew
     * when they show again, whatever saveState says.
     */
    public final boolean popBackStack(int destinationId, boolean inclusive, boolean saveState) {
        // Scans from the top down, so the topmost entry with the id is the one used.
        int index = this.backStack.size() - 1;
        while (index >= 0 && this.backStack.get(index).first.id != destinationId) {
            --index;
        }
        // Example: popping [graph, S, A, B] to S gives keep 2 and leaves [graph, S]; inclusive
        // gives keep 1 and leaves [graph]. When S is already on top and the pop is not inclusive,
        // keep equals the size and false is returned.
        int keep = inclusive ? index : index + 1;
        if (index < 0 || keep == this.backStack.size()) {
            return false;
        }
        // Only edits the list; callers must call dispatchDestinationChanged to show the new top.
        this.backStack.subList(keep, this.backStack.size()).clear();
        return true;
    }

    /**
     * Shows the top destination's fragment and tells the listeners when it changed; false when no
     * destination is on the back stack.
     */
    public final boolean dispatchDestinationChanged() {
        ValuePair<NavNode, Bundle> top = null;
        for (ValuePair<NavNode, Bundle> entry : this.backStack) {
            // Graph entries are skipped, so the result is the topmost real destination even when
            // graphs lie above it.
            top = entry.first instanceof NavGraphNode ? top : entry;
        }
        if (top == null) {
            return false;
        }
        // Dispatching again with no change does nothing. Listeners run only after the new
        // fragment's view is in place.
        if (top != this.shown) {
            this.shown = top;
            this.show(top);
            // Iterates over a copy, so a listener may add or remove listeners, itself included,
            // during the callback.
            for (DestinationListener listener : new ArrayList<>(this.listeners)) {
                listener.onDestinationChanged(this, top.first, top.second);
            }
        }
        return true;
    }

    private void show(ValuePair<NavNode, Bundle> entry) {
        Fragment fragment;
        try {
            // The class named by android:name needs an accessible no-argument constructor; any
            // reflection failure becomes IllegalStateException.
            fragment = (Fragment) Class.forName(entry.first.className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make the fragment " + entry.first.className, e);
        }
        // The entry's bundle is passed on as it is, which is null for an entry pushed by navigate.
        fragment.setArguments(entry.second);
        // The old screen's views are removed before the new one is added, so the container holds
        // one screen at a time.
        this.container.removeAllViews();
        this.container.addView(fragment.create(this.activity, this.container));
    }

    // The listener hears of the current destination at once, then of each change
    public final void addDestinationListener(DestinationListener listener) {
        // The listener is added before the immediate callback. Adding the same listener twice
        // makes it hear each change twice.
        this.listeners.add(listener);
        // There is no immediate callback before anything has been shown.
        if (this.shown != null) {
            listener.onDestinationChanged(this, this.shown.first, this.shown.second);
        }
    }

    public final void removeDestinationListener(DestinationListener listener) {
        // Removes one occurrence; removing an absent listener does nothing.
        this.listeners.remove(listener);
    }
}

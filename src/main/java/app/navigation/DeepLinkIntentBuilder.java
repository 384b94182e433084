/*
 * Turns a list of graph destinations into an intent for this activity, then into a task stack to
 * launch. Callers fill destinations, call updateIntent to write them as extras, then call
 * buildTaskStack and launch. The new activity's controller reads those extras back in
 * handleDeepLink.
 */
package app.navigation;

import android.app.Activity;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Builds the intent that opens the controller's activity as a new task at a list of destinations,
 * which the new activity's controller puts on its back stack.
 */
public final class DeepLinkIntentBuilder {
    public final Activity activity;
    public final NavGraphNode graph;
    public final Intent intent;
    /**
     * Callers fill this list directly. Order is kept, and the first entry goes lowest on the new
     * back stack, just above the graph.
     */
    public final ArrayList<DeepLinkTarget> destinations = new ArrayList<>();

    public DeepLinkIntentBuilder(NavigationController controller) {
        this.activity = controller.activity;
        this.graph = controller.graph;
        // Targets the calling activity's own class; the flags make the launch replace the current
        // task.
        this.intent = new Intent(this.activity, this.activity.getClass())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    // Writes the destinations' ids and arguments into the intent
    public final void updateIntent() {
        // Every id is checked before any extra is written, so a bad id leaves the intent's earlier
        // extras untouched.
        int[] ids = new int[this.destinations.size()];
        ArrayList<Bundle> args = new ArrayList<>();
        for (int i = 0; i < ids.length; ++i) {
            DeepLinkTarget target = this.destinations.get(i);
            if (NavigationController.findDestination(this.graph, target.destinationId) == null) {
                throw new IllegalArgumentException("Navigation destination " + target.destinationId + " cannot be found in the navigation graph");
            }
            ids[i] = target.destinationId;
            // An entry's arguments may be null. Arguments stay aligned with ids by index, which
            // the controller relies on when reading them back.
            args.add(target.arguments);
        }
        this.intent.putExtra(NavigationController.DEEP_LINK_IDS, ids);
        this.intent.putParcelableArrayListExtra(NavigationController.DEEP_LINK_ARGS, args);
    }

    public final TaskStack buildTaskStack() {
        if (this.destinations.isEmpty()) {
            throw new IllegalStateException("No destination is set for the deep link");
        }
        // The stack gets only the extras of the last updateIntent call, so that call must come
        // first. It is built from a copy of the intent, so later updates do not change a stack
        // already built. addNextIntentWithParentStack places the manifest's parent activities
        // before it.
        return new TaskStack(this.activity, TaskStackBuilder.create(this.activity).addNextIntentWithParentStack(new Intent(this.intent)).getIntents());
    }

    /**
     * The intents of the new task, its root first.
     */
    public static final class TaskStack {
        public final Activity activity;
        public final Intent[] intents;

        TaskStack(Activity activity, Intent[] intents) {
            this.activity = activity;
            this.intents = intents;
        }

        public final void launch() {
            // Starts all the intents together as the new task's back stack.
            this.activity.startActivities(this.intents);
        }
    }
}

/*
 * Static helpers shared by the screens. One finds or makes the navigation controller cached on the
 * host view's tag; the other gives a list's last index.
 */
package app.util;

import android.app.Activity;
import android.view.ViewGroup;

import com.garrelio.nepaliquran.R;

import java.util.List;

import app.navigation.NavigationController;

public final class Preconditions {
    private Preconditions() {
    }

    /**
     * Gives the activity's one navigation controller, made on first use for the graph in
     * res/xml/mobile_navigation and kept on the host container that shows its destinations.
     */
    public static NavigationController navControllerOf(Activity activity) {
        ViewGroup host = (ViewGroup) activity.findViewById(R.id.nav_host_fragment);
        // The tag doubles as the cache, so every later call for the same activity returns the same
        // controller. A tag holding any other object fails the cast.
        NavigationController controller = (NavigationController) host.getTag();
        if (controller == null) {
            controller = new NavigationController(activity, host, R.xml.mobile_navigation);
            host.setTag(controller);
        }
        return controller;
    }

    public static int lastIndex(List list) {
        // An empty list gives -1.
        return list.size() - 1;
    }
}

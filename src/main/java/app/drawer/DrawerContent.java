/*
 * Plain holder of one view, subclassed by DrawerHolder.
 */
package app.drawer;

import android.view.View;

/**
 * The view that fades in as the drawer opens.
 */
public class DrawerContent {
    public final View overlay;

    public DrawerContent(View overlay) {
        this.overlay = overlay;
    }
}

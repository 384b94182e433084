/*
 * Drawer content holder plus a global open flag.
 */
package app.drawer;

import android.view.View;

/**
 * The drawer's content, with whether a drawer is open.
 */
public final class DrawerHolder extends DrawerContent {
    /**
     * Static, so every holder shares one flag.
     */
    public static boolean isOpen;

    public DrawerHolder(View drawer) {
        super(drawer);
    }
}

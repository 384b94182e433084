/*
 * Holds a constant for the drawer scrim's fade.
 */
package app.nav;

import android.graphics.Color;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerScrim {
    /**
     * The alpha that the drawer's default scrim colour starts its fade from.
     */
    public static final int startAlpha = Color.alpha(DrawerLayout.DEFAULT_SCRIM_COLOR);

    private DrawerScrim() {
    }
}

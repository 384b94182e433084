package app.nav;

import android.graphics.Color;

public final class DrawerScrim {
    /**
     * The alpha that the drawer's scrim colour -1728053248 starts its fade from.
     */
    public static final int startAlpha = Color.alpha(-1728053248);

    private DrawerScrim() {
    }
}

/*
 * One animator update listener serves two animations, and the type code given at construction
 * picks which one. Type 0 treats the target as a DrawerLayout and recolours its scrim on each
 * frame, using the animated fraction. Every other type treats the target as a drawer holder and
 * copies the animator's Float value onto its overlay's alpha. The target's class must match the
 * type, or the cast fails on the first frame.
 */
package app.nav;

import android.animation.ValueAnimator;

import androidx.drawerlayout.widget.DrawerLayout;

import app.anim.Interpolation;
import app.color.Colors;
import app.drawer.DrawerContent;
import app.drawer.DrawerHolder;

public final class NavAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    public NavAnimationUpdater(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0: {
                // Fades the drawer scrim out as the animation runs
                DrawerLayout drawerLayout = (DrawerLayout) target;
                float fraction = it.getAnimatedFraction();
                // The alpha comes from Interpolation.lerp, given DrawerScrim.startAlpha, 0 and the
                // animated fraction, and is applied to the default scrim colour.
                drawerLayout.setScrimColor(Colors.withAlpha(DrawerLayout.DEFAULT_SCRIM_COLOR, Interpolation.lerp(DrawerScrim.startAlpha, 0, fraction)));
                return;
            }
        }
        DrawerContent content = (DrawerHolder) target;
        boolean isOpen = DrawerHolder.isOpen;
        // Any type other than 0 needs an animator that produces Float values, or this unboxing
        // cast throws.
        float alpha = (Float) it.getAnimatedValue();
        content.overlay.setAlpha(alpha);
    }
}

/*
 * Extends FrameLayout, where androidx's DrawerLayout extends ViewGroup, and has no swipe gestures,
 * so drawers open only through openDrawer.
 */
package androidx.drawerlayout.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import app.drawer.DrawerHolder;
import app.nav.NavAnimationUpdater;
import app.widget.DrawerOpenable;

/**
 * Stand-in for androidx's DrawerLayout, on a frame layout: a child with a left or right
 * layout_gravity is a drawer, hidden until openDrawer opens it. An open drawer fades in over a scrim drawn
 * on the content, and the scrim fades out when the drawer closes.
 */
public class DrawerLayout extends FrameLayout implements DrawerOpenable {
    public static final int DEFAULT_SCRIM_COLOR = 0x99000000;
    public int scrimColor;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int edge(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return gravity == LayoutParams.UNSPECIFIED_GRAVITY ? 0
                : Gravity.getAbsoluteGravity(gravity, this.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private boolean isDrawer(View child) {
        int edge = this.edge(child);
        return edge == Gravity.LEFT || edge == Gravity.RIGHT;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (this.isDrawer(child)) {
            child.setVisibility(View.GONE);
        }
    }

    // Finds the drawer at the edge that the gravity names
    public View findDrawerWithGravity(int gravity) {
        int edge = Gravity.getAbsoluteGravity(gravity, this.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < this.getChildCount(); ++i) {
            View child = this.getChildAt(i);
            if (this.isDrawer(child) && this.edge(child) == edge) {
                return child;
            }
        }
        return null;
    }

    /**
     * Resets the scrim to DEFAULT_SCRIM_COLOR on every open, replacing any color given earlier to
     * setScrimColor, which androidx's DrawerLayout keeps.
     */
    public void openDrawer(View drawer) {
        drawer.setVisibility(View.VISIBLE);
        DrawerHolder.isOpen = true;
        this.setScrimColor(DEFAULT_SCRIM_COLOR);
        this.animate(new NavAnimationUpdater(1, new DrawerHolder(drawer)));
    }

    @Override
    public void close() {
        // Hides every drawer at once, where androidx's close() slides them shut.
        for (int i = 0; i < this.getChildCount(); ++i) {
            View child = this.getChildAt(i);
            if (this.isDrawer(child)) {
                child.setVisibility(View.GONE);
            }
        }
        DrawerHolder.isOpen = false;
        this.animate(new NavAnimationUpdater(0, this));
    }

    private void animate(NavAnimationUpdater updater) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(updater);
        animator.start();
    }

    public static String gravityToString(int gravity) {
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            return "LEFT";
        }
        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            return "RIGHT";
        }
        return Integer.toHexString(gravity);
    }

    public void setScrimColor(int color) {
        this.scrimColor = color;
        this.invalidate();
    }

    // The scrim covers the content, under the drawer that is drawn after it.
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean more = super.drawChild(canvas, child, drawingTime);
        if (!this.isDrawer(child)) {
            canvas.drawColor(this.scrimColor);
        }
        return more;
    }
}

/*
 * Integer linear interpolation between two values, rounded to the nearest step.
 */
package app.anim;

public final class Interpolation {
    private Interpolation() {
    }

    // The value the fraction of the way from start to end
    public static int lerp(int start, int end, float fraction) {
        // The fraction is not clamped. Example: lerp(0, 255, 0.5f) = 0 + round(127.5) = 128.
        return start + Math.round(fraction * (end - start));
    }
}

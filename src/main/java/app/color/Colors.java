/*
 * Helpers for packed ARGB colours.
 */
package app.color;

public final class Colors {
    private Colors() {
    }

    // The colour with its alpha replaced
    public static int withAlpha(int color, int alpha) {
        // Only alpha's low 8 bits survive the shift. Example: withAlpha(0xFF336699, 0x80) gives
        // 0x80336699.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}

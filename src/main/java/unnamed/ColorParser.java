/*
 * Parses a trimmed colour string into an ARGB int. A null string throws NullPointerException, and
 * a malformed one throws IllegalArgumentException.
 */
package unnamed;

import android.graphics.Color;

/** Colours of the app config, written "#RRGGBB" or "#AARRGGBB". */
public final class ColorParser {
    private ColorParser() {
    }

    public static int parse(String color) {
        return Color.parseColor(color.trim());
    }
}

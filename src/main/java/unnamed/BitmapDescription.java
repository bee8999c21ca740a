/*
 * Formats a bitmap size and config as a string; for example, describe(4096, ARGB_8888) gives
 * "[4096](ARGB_8888)".
 */
package unnamed;

import android.graphics.Bitmap;

/** Glide SizeConfigStrategy.getBitmapString copy. */
public final class BitmapDescription {
    private BitmapDescription() {
    }

    public static String describe(int size, Bitmap.Config config) {
        return "[" + size + "](" + config + ")";
    }
}

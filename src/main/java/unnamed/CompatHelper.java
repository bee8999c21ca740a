/*
 * Static checks and lookups: a radix must lie between Character.MIN_RADIX and MAX_RADIX, and
 * drawables come straight from the context.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Kotlin/AndroidX compat helpers (CharsKt.checkRadix, ContextCompat.getDrawable). */
public final class CompatHelper {
    private CompatHelper() {
    }

    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
        }
        return radix;
    }

    public static Drawable getDrawable(Context context, int resId) {
        // Context.getDrawable applies the context's theme and throws Resources.NotFoundException
        // for an unknown id.
        return context.getDrawable(resId);
    }
}

/*
 * Static-only holder of a per-thread TypedValue slot, empty until each thread sets its own.
 */
package unnamed;

import android.util.TypedValue;

/** ResourcesCompat's per-thread TypedValue cache. */
public final class ResourcesHelper {
    private ResourcesHelper() {
    }

    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();
}

/*
 * Builds a Bundle from key-value pairs, choosing the typed put method by each value's runtime
 * class.
 */
package unnamed;

import android.os.Bundle;

/** androidx.core's bundleOf for the value types its callers pass. */
public final class BundleUtil {
    private BundleUtil() {
    }

    public static Bundle bundleOf(KeyValuePair... pairs) {
        // Sized to the pair count; for a duplicate key the last pair wins, because later puts
        // overwrite earlier ones.
        Bundle bundle = new Bundle(pairs.length);
        for (KeyValuePair pair : pairs) {
            Object value = pair.second;
            // A null value goes through putString, so the key is still present, holding null.
            if (value == null || value instanceof String) {
                bundle.putString(pair.first, (String) value);
            } else if (value instanceof Bundle) {
                bundle.putBundle(pair.first, (Bundle) value);
            } else if (value instanceof Integer) {
                bundle.putInt(pair.first, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(pair.first, (Long) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(pair.first, (Boolean) value);
            } else {
                // Any other type, such as Double or a list, stops the build, and the message names
                // the key.
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + pair.first + "\"");
            }
        }
        return bundle;
    }
}

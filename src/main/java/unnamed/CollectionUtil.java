/*
 * Holds one DELETED sentinel that is compared by identity, plus a thin nested-bundle read that
 * returns null when the key is absent.
 */
package unnamed;

import android.os.Bundle;

/** A nested bundle read (BundleCompat) and the deleted-slot marker of the sparse maps. */
public final class CollectionUtil {
    public static final Object DELETED = new Object();

    private CollectionUtil() {
    }

    public static Bundle getBundle(Bundle bundle, String key) {
        return bundle.getBundle(key);
    }
}

/*
 * One-method callback interface that takes the delivered Bundle.
 */
package unnamed;

import android.os.Bundle;

/** Receives a bundle over binder. */
public interface BundleReceiver {
    void onBundle(Bundle bundle);
}

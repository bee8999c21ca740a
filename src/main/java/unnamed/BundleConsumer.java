/*
 * Declares a single callback that receives an Android Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface BundleConsumer {
    void accept(Bundle bundle);
}

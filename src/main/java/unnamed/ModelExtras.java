/*
 * Carries a Bundle of arguments into view model creation; the Bundle is held by reference.
 */
package unnamed;

import android.os.Bundle;

/** What a view model is created with: the host activity's intent extras (Koin's creation extras). */
public final class ModelExtras {
    public final Bundle arguments;

    public ModelExtras(Bundle arguments) {
        this.arguments = arguments;
    }
}

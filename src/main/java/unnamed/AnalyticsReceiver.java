/*
 * A single-method contract that takes one Bundle per logged event.
 */
package unnamed;

import android.os.Bundle;

/** Crashlytics' analytics event receiver copy. */
public interface AnalyticsReceiver {
    void logEvent(Bundle bundle);
}

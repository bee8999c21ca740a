/*
 * Holds the Intent a notification should open, final from construction.
 */
package unnamed;

import android.content.Intent;

/** Cloud Messaging's notification-data wrapper: the intent a notification opens. */
public final class IntentWrapper {
    public final Intent intent;

    public IntentWrapper(Intent intent) {
        this.intent = intent;
    }
}

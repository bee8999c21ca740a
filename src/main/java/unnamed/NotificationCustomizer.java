/*
 * A service implements this callback to adjust its notification builder before the notification is
 * built.
 */
package unnamed;

import android.app.Service;

/** Adds a service's own touches to its status notification before it is built. */
public interface NotificationCustomizer {
    void customize(Service service, NotificationBuilder builder);
}

/*
 * Static helpers that pass a service's foreground start, with its notification and foreground
 * type, to Service.startForeground, and register lifecycle callbacks on a single activity. The
 * Api34 and Api29 entry points route to the typed and legacy helpers, which both make the same
 * three-argument platform call. Callers choose which one to use by device API level.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.Service;

/** Version-specific calls: starting a foreground service with a type, activity callbacks. */
public final class ForegroundCompat {
    /**
     * No instances; every member is static.
     */
    private ForegroundCompat() {
    }

    /** API 34 and later: the type must be given. */
    public static void startForegroundWithType(Service service, int id, Notification notification, int type) {
        service.startForeground(id, notification, type);
    }

    /** API 29 to 33. */
    public static void startForegroundWithTypeLegacy(Service service, int id, Notification notification, int type) {
        service.startForeground(id, notification, type);
    }

    public static void startForegroundApi34(Service service, int id, Notification notification, int type) {
        startForegroundWithType(service, id, notification, type);
    }

    public static void startForegroundApi29(Service service, int id, Notification notification, int type) {
        startForegroundWithTypeLegacy(service, id, notification, type);
    }

    /** API 29 and later: callbacks for one activity only. */
    public static void registerCallbacks(Activity activity, Application.ActivityLifecycleCallbacks callbacks) {
        // Only this activity's lifecycle events reach the callbacks, unlike callbacks registered
        // on the Application.
        activity.registerActivityLifecycleCallbacks(callbacks);
    }
}

/*
 * Implements every Application.ActivityLifecycleCallbacks method with an empty body. A subclass
 * overrides only the events it needs and can still be registered with the application directly.
 */
package unnamed;

/** Activity lifecycle callbacks that do nothing unless overridden. */
public class ActivityLifecycleAdapter implements android.app.Application.ActivityLifecycleCallbacks {
    /**
     * Each callback ignores its activity and bundle and keeps no state, so one instance can serve
     * every activity.
     */
    @Override
    public void onActivityCreated(android.app.Activity activity, android.os.Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(android.app.Activity activity) {
    }

    @Override
    public void onActivityResumed(android.app.Activity activity) {
    }

    @Override
    public void onActivityPaused(android.app.Activity activity) {
    }

    @Override
    public void onActivityStopped(android.app.Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(android.app.Activity activity, android.os.Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(android.app.Activity activity) {
    }
}

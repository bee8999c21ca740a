/*
 * Per-activity post-lifecycle callbacks that forward resumes to the shared AppLifecycleTracker and
 * count starts. On a post-start, ON_START is sent only for the first started activity after a stop
 * was dispatched, and the stop flag is then cleared so the event is sent once.
 */
package unnamed;

import android.app.Activity;

public final class PostActivityCallbacks extends ActivityLifecycleAdapter {

    final AppLifecycleTracker owner;

    public PostActivityCallbacks(AppLifecycleTracker owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        activity.getClass();
        owner.activityResumed();
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        activity.getClass();
        var tracker = owner;
        tracker.startedCount += 1;
        if (tracker.startedCount == 1 && tracker.stopDispatched) {
            tracker.registry.handleEvent(LifecycleEvent.ON_START);
            tracker.stopDispatched = false;
        }
    }
}

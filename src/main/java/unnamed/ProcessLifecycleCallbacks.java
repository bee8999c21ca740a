/*
 * Activity callbacks that keep the AppLifecycleTracker's resumed and started counts, which it
 * shares with the PostActivityCallbacks registered for each activity. A pause that brings the
 * resumed count to zero schedules the tracker's delayed pause runnable. A stop that brings the
 * started count to zero sends ON_STOP only if a pause was already dispatched, and sets
 * stopDispatched so the next first start sends ON_START.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

public final class ProcessLifecycleCallbacks extends ActivityLifecycleAdapter {
    final AppLifecycleTracker owner;

    public ProcessLifecycleCallbacks(AppLifecycleTracker owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activity.getClass();
        // Below API 29, the report fragment found by tag gets the tracker's dispatch listener;
        // fragment.getClass() throws NullPointerException if that fragment is not present.
        if (Build.VERSION.SDK_INT < 29) {
            int holderMode = FragmentHolder.mode;
            FragmentManager manager = activity.getFragmentManager();
            Fragment fragment = manager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
            fragment.getClass();
            FragmentHolder holder = (FragmentHolder) fragment;
            holder.dispatchListener = owner.dispatchListener;
        }
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        activity.getClass();
        PostActivityCallbacks listener = new PostActivityCallbacks(owner);
        // Each activity gets its own PostActivityCallbacks, bound to the same tracker.
        ForegroundCompat.registerCallbacks(activity, listener);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activity.getClass();
        AppLifecycleTracker tracker = owner;
        int resumed = tracker.resumedCount - 1;
        tracker.resumedCount = resumed;
        if (resumed == 0) {
            Handler handler = tracker.handler;
            handler.getClass();
            // The pause runnable is posted 700 ms after the last resumed activity pauses instead
            // of running at once.
            handler.postDelayed(tracker.delayedPauseRunnable, 700L);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activity.getClass();
        AppLifecycleTracker tracker = owner;
        int started = tracker.startedCount - 1;
        tracker.startedCount = started;
        if (started == 0 && tracker.pauseDispatched) {
            tracker.registry.handleEvent(LifecycleEvent.ON_STOP);
            tracker.stopDispatched = true;
        }
    }
}

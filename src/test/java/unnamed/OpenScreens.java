/*
 * A JUnit rule that records every MainActivity a test builds through Robolectric. After the test,
 * it closes them all, then waits up to about five seconds for AppExecutors' thread pool to go
 * idle. Finally, it runs the main looper's queue.
 */
package unnamed;

import com.quatanix.presentation.ui.MainActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Main screens a test opens, closed after it: an open screen keeps observing the app's state, and an update that
 * an earlier test's worker posts late would otherwise reach it while the next test starts. The app executor's work
 * is let finish and what it posted run before the next test.
 */
public final class OpenScreens extends ExternalResource {
    /**
     * Controllers in the order opened; closing through a controller takes its activity through
     * teardown.
     */
    private final List<ActivityController<MainActivity>> opened = new ArrayList<>();

    public MainActivity open() {
        // setup() moves the activity through create, start, resume and visible before it is
        // returned.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(controller);
        return controller.get();
    }

    @Override
    protected void after() {
        for (ActivityController<MainActivity> controller : opened) {
            controller.close();
        }
        // What the screens' work still runs on the app's executor finishes, and what it posts runs, in this test.
        java.util.concurrent.ThreadPoolExecutor executor = (java.util.concurrent.ThreadPoolExecutor) AppExecutors.executor;
        // Polls at most 50 times, 100 ms apart, so a pool that stays busy delays teardown by about
        // five seconds instead of hanging; getActiveCount counts running tasks, not queued ones.
        for (int i = 0; i < 50 && executor.getActiveCount() > 0; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // Restoring the interrupt flag keeps the interruption visible to the runner after
                // the wait is cut short.
                Thread.currentThread().interrupt();
                break;
            }
        }
        // Runs whatever the finished work posted to the main looper while this test still owns it.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}

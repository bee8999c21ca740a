/*
 * Checks how ObservableValue.setValue delivers changes through a ConfigHolder3 whose task executor
 * posts to the main looper. A listener records each value and the thread it ran on. Nothing
 * arrives before the looper idles, a value equal to the current one is dropped, and delivery
 * happens on the main thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ObservableValue.setValue: listeners hear each change once, on the main thread, and not a repeat of the value. */
@RunWith(RobolectricTestRunner.class)
public class ObservableValueTest {
    /**
     * A minimal subclass whose computed value is null and whose first- and last-listener hooks do
     * nothing, so only setValue's dispatch is under test.
     */
    static final class Tracked extends ObservableValue {
        Tracked(ConfigHolder3 config) {
            super(RuntimeEnvironment.getApplication(), config);
        }

        @Override
        public Object computeValue() {
            return null;
        }

        @Override
        public void onFirstListener() {
        }

        @Override
        public void onLastListener() {
        }
    }

    @Test
    public void listenersHearEachChangeOnTheMainThreadButNotARepeat() {
        ConfigHolder3 config = new ConfigHolder3();
        // Routes the value's notifications to the main looper, where idle() runs them.
        config.taskExecutor = new MainThreadExecutor();
        Tracked value = new Tracked(config);
        List<Object> heard = new ArrayList<>();
        List<Object> threads = new ArrayList<>();
        value.listeners.add((ConstraintListener) v -> {
            heard.add(v);
            threads.add(Thread.currentThread());
        });

        value.setValue("connected");
        // setValue posts the notification instead of calling the listener, so nothing is heard
        // until the looper runs.
        assertEquals("posted, not called at once", 0, heard.size());
        shadowOf(Looper.getMainLooper()).idle();
        // Setting connected again repeats the current value and is dropped; only stopped is heard
        // from this pair.
        value.setValue("connected");
        value.setValue("stopped");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("connected", "stopped"), heard);
        // The first delivery ran on the main looper's thread, not on the test's caller frame.
        assertEquals(Looper.getMainLooper().getThread(), threads.get(0));
    }
}

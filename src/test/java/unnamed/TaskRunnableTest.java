/*
 * Runs TaskRunnable kinds 11 and 3 under Robolectric. Kind 11 is run twice on one registered
 * receiver, expecting TRUE and then FALSE. Kind 3 ticks an AdsTimer whose remaining seconds live
 * in MMKV under ads_seconds. The test counts the notifications posted, checks that only the
 * timer's active tick has an effect, and checks that a tick at zero clears activeTick without
 * taking the store below zero.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** TaskRunnable's app kinds: 11 (AppLabels' receiver unregistration) and 3 (the ads connection timer's tick). */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void unregisteringGivesTrueOnceThenFalseInsteadOfThrowing() {
        // The callback ignores its arguments; the receiver only needs to be registered.
        CallbackReceiver receiver = new CallbackReceiver(3, (key, content) -> { });
        // Registered first, so the first kind-11 run has something to unregister.
        context.registerReceiver(receiver, new IntentFilter(TileCommand.ACTION), Context.RECEIVER_NOT_EXPORTED);
        assertEquals(Boolean.TRUE, new TaskRunnable(11, context, receiver).run());
        assertEquals(Boolean.FALSE, new TaskRunnable(11, context, receiver).run());
    }

    @Test
    public void adsTickCountsDownWarnsOnceAtTenMinutesAndStopsAtZero() {
        // MMKV must be initialised before defaultMMKV() is used.
        MMKV.initialize(context);
        IntStore store = new IntStore(MMKV.defaultMMKV());
        // 601 seconds, one above ten minutes, so the first tick lands exactly on 600 and warns.
        store.put(601, "ads_seconds");
        AdsTimer timer = new AdsTimer(new TimeoutSetting(store, "ads_seconds"), new NotificationHelper(context));
        NetworkProbe tick = new NetworkProbe(context);
        // Only the tick held in activeTick has an effect, and this makes tick the active one.
        timer.activeTick = tick;
        NotificationManager notifications = context.getSystemService(NotificationManager.class);

        new TaskRunnable(3, timer, tick).run();
        // Each run is followed by cancelling the tick's handle, so the next tick happens only when
        // the test calls it.
        tick.getHandle().cancel();
        assertEquals(600, store.get("ads_seconds"));
        // Exactly one notification, the warning posted at 600.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());

        // Cleared so the next check counts only new notifications: at 599 none appears, so the
        // warning fires just once.
        notifications.cancelAll();
        new TaskRunnable(3, timer, tick).run();
        tick.getHandle().cancel();
        assertEquals(599, store.get("ads_seconds"));
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());

        // A tick that is no longer the active one does nothing.
        new TaskRunnable(3, timer, new NetworkProbe(context)).run();
        // The stray tick left the count at 599.
        assertEquals(599, store.get("ads_seconds"));

        // At zero, the tick stops the timer: activeTick becomes null and the stored value stays at
        // zero or above.
        store.put(0, "ads_seconds");
        new TaskRunnable(3, timer, tick).run();
        assertNull(timer.activeTick);
        assertFalse(store.get("ads_seconds") < 0);
        // The warned flag set at 600 is still set after the timer stops.
        assertTrue(tick.getWarned());
    }
}

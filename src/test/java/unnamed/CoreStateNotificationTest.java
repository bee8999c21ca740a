/*
 * Robolectric tests for the foreground notification CoreState posts. post() runs a
 * TrafficUpdateTask with a title, text and ConnectionState against a bare service. It then reads
 * notification 1661 from the NotificationManager shadow, or the service's last foreground
 * notification if there is none. The first test walks through Connecting, Connected twice and
 * Stopping, checking the icon, the text with its markup removed, the channel and connectedAt. The
 * second test sets per-uid byte counts through the UidTraffic shadow and advances the main looper
 * five seconds to see the traffic line appear.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.IBinder;
import android.os.Looper;
import java.time.Duration;

import com.dtdomau.pro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTrafficStats;

/** The foreground notification for each connection state, through TrafficUpdateTask and CoreState. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CoreStateNotificationTest.UidTraffic.class)
public class CoreStateNotificationTest {
    /** TrafficStats' per-app counters, which Robolectric's own shadow reports as unsupported. */
    @Implements(TrafficStats.class)
    public static class UidTraffic extends ShadowTrafficStats {
        /**
         * Static because the shadowed methods are static. They outlive a single test, so setUp
         * resets both to -1.
         */
        static long rx = -1;
        static long tx = -1;

        @Implementation
        protected static long getUidRxBytes(int uid) {
            return rx;
        }

        @Implementation
        protected static long getUidTxBytes(int uid) {
            return tx;
        }
    }

    /**
     * A bare started service with no binding, giving CoreState a Service to post its foreground
     * notification from.
     */
    public static class VpnLikeService extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    private VpnLikeService service;
    private CoreState core;

    @Before
    public void setUp() {
        service = Robolectric.buildService(VpnLikeService.class).create().get();
        UidTraffic.rx = -1;
        UidTraffic.tx = -1;
        // The supplier reads the field, so CoreState always gets the service from the current
        // setUp. The last argument does nothing with the service and builder it receives.
        core = new CoreState(() -> service, new ServiceNotificationConfig(new ForegroundConfig(0xFF2196F3, null)),
                (s, builder) -> { });
    }

    private Notification post(String title, String text, ConnectionState state) {
        new TrafficUpdateTask(core, title, text, state).invoke();
        NotificationManager nm = service.getSystemService(NotificationManager.class);
        Notification posted = shadowOf(nm).getNotification(1661);
        // If the manager holds nothing under 1661, the notification passed to startForeground is
        // used instead.
        return posted != null ? posted : shadowOf(service).getLastForegroundNotification();
    }

    @Test
    public void onlyConnectedShowsTheRocketOnAndTheConnectTime() {
        Notification connecting = post("Server A", "<b>Conectando...</b>", ConnectionState.Connecting);
        assertEquals(1661, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("Server A", connecting.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The text was sent as "<b>Conectando...</b>", so the tags do not reach the notification's
        // text.
        assertEquals("Conectando...", connecting.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.ic_rocket_off, connecting.icon);
        assertEquals("quatanix_vpn_service", connecting.getChannelId());
        // connectedAt stays null until a Connected update arrives.
        assertNull(core.connectedAt);

        Notification connected = post("Server A", "VPN estabelecido", ConnectionState.Connected);
        Long since = core.connectedAt;
        assertNotNull(since);
        // The notification's when equals connectedAt, so the time shown counts from the connect.
        assertEquals(since.longValue(), connected.when);
        assertEquals(R.drawable.ic_rocket_on, connected.icon);
        assertEquals("VPN estabelecido", connected.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // A second Connected update keeps the first connect time.
        post("Server A", "VPN estabelecido", ConnectionState.Connected);
        // assertSame, not assertEquals: the same Long object shows the second Connected update did
        // not set the time again.
        assertSame(since, core.connectedAt);

        Notification stopping = post("Server A", "Parando...", ConnectionState.Stopping);
        assertEquals(R.drawable.ic_rocket_off, stopping.icon);
        assertEquals("Parando...", stopping.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNull(core.connectedAt);
        // Stopping clears both the connect time and the traffic snapshot.
        assertNull(core.trafficSnapshot);
    }

    @Test
    public void connectedNotificationShowsTheTrafficSinceConnectEveryFiveSeconds() {
        UidTraffic.rx = 10_000;
        UidTraffic.tx = 4_000;
        post("Server A", "VPN estabelecido", ConnectionState.Connected);
        // Worked numbers: rx grows by 3 × 1024 × 1024 / 2 = 1,572,864 bytes, shown as "1.5 MB",
        // and tx grows by 512, shown as "512 B". So the line shows growth since the counts at
        // Connected (10,000 and 4,000), in 1024-based units.
        UidTraffic.rx = 10_000 + 3 * 1024 * 1024 / 2;
        UidTraffic.tx = 4_000 + 512;
        // Moves the paused clock five seconds ahead, running the periodic refresh that rewrites
        // the notification.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Notification refreshed = shadowOf(service.getSystemService(NotificationManager.class)).getNotification(1661);
        assertEquals("VPN estabelecido\n\u2193 1.5 MB \u2191 512 B",
                refreshed.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}

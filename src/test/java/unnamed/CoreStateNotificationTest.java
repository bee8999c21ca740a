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
import android.os.IBinder;

import com.dtdomau.pro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The foreground notification for each connection state, through TrafficUpdateTask and CoreState. */
@RunWith(RobolectricTestRunner.class)
public class CoreStateNotificationTest {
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
        core = new CoreState(() -> service, new ServiceNotificationConfig(new ForegroundConfig(0xFF2196F3, null)),
                (s, builder) -> { });
    }

    private Notification post(String title, String text, ConnectionState state) {
        new TrafficUpdateTask(core, title, text, state).invoke();
        NotificationManager nm = service.getSystemService(NotificationManager.class);
        Notification posted = shadowOf(nm).getNotification(1661);
        return posted != null ? posted : shadowOf(service).getLastForegroundNotification();
    }

    @Test
    public void onlyConnectedShowsTheRocketOnAndTheConnectTime() {
        Notification connecting = post("Server A", "<b>Conectando...</b>", ConnectionState.Connecting);
        assertEquals(1661, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("Server A", connecting.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Conectando...", connecting.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.ic_rocket_off, connecting.icon);
        assertEquals("quatanix_vpn_service", connecting.getChannelId());
        assertNull(core.connectedAt);

        Notification connected = post("Server A", "VPN estabelecido", ConnectionState.Connected);
        Long since = core.connectedAt;
        assertNotNull(since);
        assertEquals(since.longValue(), connected.when);
        assertEquals(R.drawable.ic_rocket_on, connected.icon);
        assertEquals("VPN estabelecido", connected.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // A second Connected update keeps the first connect time.
        post("Server A", "VPN estabelecido", ConnectionState.Connected);
        assertSame(since, core.connectedAt);

        Notification stopping = post("Server A", "Parando...", ConnectionState.Stopping);
        assertEquals(R.drawable.ic_rocket_off, stopping.icon);
        assertEquals("Parando...", stopping.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNull(core.connectedAt);
        assertNull(core.trafficSnapshot);
    }
}

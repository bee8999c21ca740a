/*
 * Drives a real connection under Robolectric against a loopback ServerSocket that the test opens.
 * connect() stores a config pointing at that socket, taps the connect button, and creates
 * XrayVpnService from the intent the button sent. The tests then poll the main looper, with short
 * sleeps and a ten-second limit, until the cards fill or clear. One test drops and restores the
 * network through the recorded connectivity callbacks and waits for a second tunnel. tearDown
 * shuts down any service a test started.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.TextView;
import com.alrevex.service.ShadowTunBuilder;
import com.alrevex.service.XrayVpnService;
import com.dtdomau.pro.R;
import com.quatanix.presentation.ui.MainActivity;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowVpnService;

/**
 * The main screen's IP, ping and CDN cards: a connection from the connect button fills them (the network name and the
 * tunnel's local IP, a ping of the session's server, the count of the CDN list) and the page's DtGetLocalIP and
 * DtGetPingResult give the same; the disconnect clears them. The log's start line names the network and the local IP.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTunBuilder.class)
public class StatusCardsTest {
    @Rule
    public final OpenScreens screens = new OpenScreens();

    /**
     * The same UUID goes into the stored JSON and into the link, so the two agree.
     */
    private static final String UUID = "0b1c2d3e-1111-2222-3333-444455556666";
    private final Application app = RuntimeEnvironment.getApplication();
    private XrayVpnService service;

    @After
    public void tearDown() {
        // service stays null when a test fails before connect(), and the guard keeps tearDown from
        // throwing then.
        if (service != null) {
            service.shutdown();
        }
    }

    private static void idle() {
        // Runs every task queued on Robolectric's paused main looper; nothing posted there runs
        // until this is called.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(TextView view, boolean filled) throws InterruptedException {
        // The wait gives up quietly at the deadline and leaves the next assertion to report the
        // failure.
        long deadline = System.currentTimeMillis() + 10_000;
        // Loops while the text's emptiness still equals filled: with filled true it waits for text
        // to appear, with false for the text to clear.
        while (view.getText().toString().isEmpty() == filled && System.currentTimeMillis() < deadline) {
            idle();
            Thread.sleep(20);
        }
    }

    /** Chooses an Xray config whose server is [server] and connects it from the connect button. */
    private void connect(MainActivity activity, ServerSocket server, String cdns) throws Exception {
        // A null prepare result means no VPN consent screen is needed, so the start goes straight
        // ahead.
        ShadowVpnService.setPrepareResult(null);
        ShadowTunBuilder.reset();
        ConfigRepository configs = activity.configCatalog();
        // The port is the ServerSocket's ephemeral port, and %2F in the path is a percent-encoded
        // slash.
        String link = "vless://" + UUID + "@127.0.0.1:" + server.getLocalPort() + "?type=ws&security=tls&path=%2Fws#Main";
        ((ConfigStoreImpl) configs.preferences).save(Collections.singletonList(new StoredConfig(7, "Main", null,
                "V2RAY", new JSONObject().put("name", "Main").put("mode", "V2RAY").put("uuid", UUID).put("xray", link).toString())));
        ((ConfigStoreImpl) configs.preferences).store.putString(SettingsStoreImpl.KEY, cdns);
        // Id 7 matches the StoredConfig saved just above.
        configs.setConfigId(7);
        idle();
        // The click goes through the real button handler, and the following idle runs the work it
        // queued.
        activity.findViewById(R.id.vpnToggleButton).performClick();
        idle();
        // Robolectric records service starts without running them, so the service is built by hand
        // from the recorded intent.
        Intent start = shadowOf(app).getNextStartedService();
        service = Robolectric.buildService(XrayVpnService.class, start).create().get();
        // Called directly with start id 1, because create() alone does not deliver the intent.
        service.onStartCommand(start, 0, 1);
    }

    @Test
    public void thePingGoesOnAfterTheCoreRestarts() throws Exception {
        MainActivity activity = screens.open();
        // A 100 ms interval lets several pings happen inside the test's time limits.
        KoinHolder.container().get(PingManager.class).intervalMs = 100;
        // Port 0 picks a free port, and the backlog of 50 leaves room for repeated pings to queue.
        try (ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            Thread accepting = new Thread(() -> {
                while (!server.isClosed()) {
                    try {
                        // Each connection is accepted and closed at once, so every ping can
                        // connect. Closing the server makes accept throw, which ends the thread.
                        server.accept().close();
                    } catch (java.io.IOException e) {
                        return;
                    }
                }
            });
            // A daemon thread cannot keep the JVM alive if accept is still blocked.
            accepting.setDaemon(true);
            accepting.start();
            // An empty JSON array stores no CDNs.
            connect(activity, server, "[]");
            await(activity.findViewById(R.id.pingText), true);
            // The network goes and comes back: the core stops, waits for the internet and starts again.
            ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
            Network network = manager.getActiveNetwork();
            // Each registered callback gets onLost and then onAvailable for the same network.
            for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
                callback.onLost(network);
                callback.onAvailable(network);
            }
            long deadline = System.currentTimeMillis() + 10_000;
            // Waits until the core reports NoNetwork. One deadline is shared by this wait and the
            // ones below, capping them at ten seconds in total.
            while (VpnCoreManager.stateHolder.currentState() != ConnectionState.NoNetwork && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
            }
            Thread.sleep(300);
            NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
            shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(manager).setNetworkCapabilities(network, internet);
            // established counts tunnels built, so 2 means the first connection plus the one after
            // the restart.
            while (ShadowTunBuilder.established < 2 && System.currentTimeMillis() < deadline) {
                idle();
                Thread.sleep(20);
            }
            // Clearing the log first means the search below finds only a Ping line written after
            // the restart.
            new LogBuffer().clear();
            while (!new LogBuffer().snapshot().toString().contains("Ping: ") && System.currentTimeMillis() < deadline) {
                idle();
                Thread.sleep(20);
            }
            assertEquals(2, ShadowTunBuilder.established);
            // The log is passed as the message, so a failure shows what was written instead.
            assertTrue(new LogBuffer().snapshot().toString(), new LogBuffer().snapshot().toString().contains("Ping: "));
        }
    }

    @Test
    public void aConnectionFillsTheThreeCardsAndTheDisconnectClearsThem() throws Exception {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The active network is marked as Wi-Fi before the activity opens, so the start line
        // logged during opening names WIFI.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), wifi);
        // Cleared before opening, so only lines written while opening are checked.
        new LogBuffer().clear();
        MainActivity activity = screens.open();
        String log = new LogBuffer().snapshot().toString();
        // Before connecting, the start line pairs the network name with NetworkInfo.localIp();
        // after connecting the IP card shows a different, fixed address.
        assertTrue(log, log.contains("WIFI: " + NetworkInfo.localIp()));

        // No thread accepts in this test, so a ping's connection waits in the backlog until the
        // accept below takes it.
        try (ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            TextView ip = activity.findViewById(R.id.localIpText);
            TextView ping = activity.findViewById(R.id.pingText);
            TextView cdns = activity.findViewById(R.id.cdnCountText);
            // Joining the three texts lets one assert show that all three cards start empty.
            assertEquals("", ip.getText().toString() + ping.getText() + cdns.getText());
            connect(activity, server, "[\"a.example\",\"b.example\",\"c.example\"]");
            await(ping, true);

            assertEquals("WIFI: 10.10.0.1", ip.getText().toString());
            assertTrue(ping.getText().toString(), ping.getText().toString().matches("Ping: \\d+ms"));
            // The three hosts passed to connect() show as "CDNs: 03", padded to two digits.
            assertEquals("CDNs: 03", cdns.getText().toString());
            server.setSoTimeout(5000);
            // With the 5 s timeout, accept throws if no ping has connected by then; the peer must
            // be loopback.
            try (Socket measured = server.accept()) {
                assertTrue(measured.getInetAddress().isLoopbackAddress());
            }
            // The page handlers are built on the activity's view model, so they read the same
            // state the cards show.
            ViewModelHandlers page = new ViewModelHandlers(activity.viewModel());
            assertEquals("10.10.0.1", new GetLocalIpHandler(page).execute());
            // The handler returns only the number, and the card wraps it as "Ping: <n>ms".
            assertEquals(ping.getText().toString(), "Ping: " + new GetPingResultHandler(page).execute() + "ms");

            // A second click on the same toggle disconnects.
            activity.findViewById(R.id.vpnToggleButton).performClick();
            // Waits for the ping card to empty, then idles once more so that updates to the other
            // cards have also run.
            await(ping, false);
            idle();
            assertEquals("", ip.getText().toString() + ping.getText() + cdns.getText());
            assertEquals("", new GetLocalIpHandler(page).execute());
            // After disconnecting, the ping handler reports "00" while the ping card itself is
            // empty.
            assertEquals("00", new GetPingResultHandler(page).execute());
            assertFalse(VpnCoreManager.INSTANCE.getCoreController().isRunning());
        }
    }
}

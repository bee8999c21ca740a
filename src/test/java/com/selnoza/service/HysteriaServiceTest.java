/*
 * Robolectric tests for HysteriaService's start commands. Stop, Restart with nothing remembered, a
 * missing config and a null intent start nothing. An out-of-range port logs the error label and
 * stops the service. The notification text follows each ConnectionState. A connect-button start
 * runs the client with the stored profile, opens the TUN once and points tun2socks at the client's
 * SOCKS listener. One service instance is created per test and driven directly through
 * onStartCommand. HysteriaCore is static, so it is stopped after every test.
 */
package com.selnoza.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import com.dtdomau.pro.R;
import com.quatanix.presentation.ui.MainActivity;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import org.json.JSONObject;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVpnService;
import com.alrevex.service.ShadowTunBuilder;
import unnamed.ConfigRepository;
import unnamed.ConfigStoreImpl;
import unnamed.StoredConfig;
import unnamed.TileCommand;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ConnectionState;
import unnamed.HysteriaCore;
import unnamed.LogRecord;
import unnamed.ServiceAction;
import unnamed.TunnelConfig2;
import unnamed.Tun2SocksNative;
import unnamed.Tun2SocksOptions;
import unnamed.XrayConfig;

/** The Hysteria service's commands: Stop, Restart, a missing config, a bad port, and a start from the connect button. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTunBuilder.class)
public class HysteriaServiceTest {
    @org.junit.Rule
    public final unnamed.OpenScreens screens = new unnamed.OpenScreens();

    /**
     * JUnit makes a new test instance per test, so each test gets a freshly created service.
     */
    private final HysteriaService service = Robolectric.buildService(HysteriaService.class).create().get();

    @After
    public void tearDown() {
        // HysteriaCore keeps its state in static members, so a client started by one test would
        // otherwise still run in the next.
        HysteriaCore.stop();
    }

    private static Intent intent(String action) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HysteriaService.class);
        // A null action gives a plain start whose outcome depends only on the extras.
        if (action != null) {
            intent.setAction(action);
        }
        return intent;
    }

    /**
     * Only the port varies, so a test can pass an invalid value. The other fields match the
     * profile saved in the connect-button test: host example.org, password secret, obfs-pass, 10
     * up, 50 down and insecure true.
     */
    private static XrayConfig profile(String port) {
        return new XrayConfig("Hy", "HYSTERIA", null, "secret", null, null, null, null, null, null, null,
                "example.org", null, null, null, java.util.Collections.emptyList(), java.util.Collections.emptyList(),
                null, null, null, port, "obfs-pass", "10", "50", "true", null, "h3", null);
    }

    @Test
    public void stopRestartAndMissingConfigStartNothing() {
        // Stop never keeps the service around for a restart by the system.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(intent(ServiceAction.Stop.getAction()), 0, 1));
        // Restart needs a remembered config; without one it only keeps the service sticky.
        assertEquals(Service.START_STICKY, service.onStartCommand(intent(ServiceAction.Restart.getAction()), 0, 2));
        // No action and no vpn_config extra means there is no config to run.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(intent(null), 0, 3));
        // A null intent, as the system passes on a sticky restart, is handled like a missing
        // config.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(null, 0, 4));
        assertFalse(service.getRunning());
        assertNull(service.getConfig());
    }

    @Test
    public void aBadPortEndsInTheErrorLabelAndStopsTheService() {
        service.getLogBuffer().clear();
        // 70000 is above 65535, the largest TCP/UDP port, so the profile is rejected before
        // anything starts.
        assertEquals(Service.START_NOT_STICKY,
                service.onStartCommand(intent(null).putExtra("vpn_config", profile("70000")), 0, 1));
        // The error label ("Erro: %s") takes the exception's message as its argument.
        assertEquals("Erro: Invalid hyPort", ((LogRecord) service.getLogBuffer().snapshot().get(0)).message);
        // The failure path must call stopSelf, not just return NOT_STICKY.
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertFalse(service.getRunning());
    }

    @Test
    public void theNotificationTellsEachConnectionState() {
        // Every ConnectionState needs an entry here. For a state without one, texts.get returns
        // null and that state's assertion fails.
        Map<ConnectionState, String> texts = Map.of(ConnectionState.Connected, "Conectado",
                ConnectionState.Disconnected, "Desconectado", ConnectionState.Connecting, "Conectando",
                ConnectionState.Stopping, "Parando", ConnectionState.NoNetwork, "Sem acesso a internet",
                ConnectionState.Auth, "Autenticando", ConnectionState.AuthFailed, "Falha na autenticacao");
        // The notification title is expected to be this config's first argument, "Hy".
        TunnelConfig2 config = new TunnelConfig2("Hy", "example.org:443", "secret", "", "", null, null, null, null, null,
                java.util.Collections.emptyList(), 1500);
        for (ConnectionState state : ConnectionState.values()) {
            service.setConnectionState(state);
            service.startCore(config);
            // The notification update is posted to the main looper, so it only appears after
            // idling.
            shadowOf(Looper.getMainLooper()).idle();
            Notification shown = shadowOf(service.getSystemService(NotificationManager.class)).getNotification(1661);
            // The text may be posted by id through NotificationManager or only as the foreground
            // notification, so both places are checked.
            Notification posted = shown != null ? shown : shadowOf(service).getLastForegroundNotification();
            assertEquals("Hy", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals(texts.get(state), posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        }
    }

    @Test
    public void connectButtonStartsTheClientWithTheProfileAndStopEndsItOnce() throws Exception {
        ShadowVpnService.setPrepareResult(null); // consent given
        // Clears the established count so the later check counts only this test's TUN.
        ShadowTunBuilder.reset();
        MainActivity activity = screens.open();
        ConfigRepository configs = activity.configCatalog();
        ((ConfigStoreImpl) configs.preferences).save(Collections.singletonList(new StoredConfig(9, "Hy", null, "HYSTERIA",
                new JSONObject().put("name", "Hy").put("mode", "HYSTERIA").put("serverHost", "example.org")
                        .put("password", "secret").put("hyPort", "443").put("hyObfs", "obfs-pass").put("hyUp", "10")
                        .put("hyDown", "50").put("hyInsecure", "true").toString())));
        configs.setConfigId(9);
        // Idling lets the screen take up the newly chosen config before the button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.vpnToggleButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records startService calls without running them. The test therefore replays
        // the recorded intent on its own service instance.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(HysteriaService.class.getName(), start.getComponent().getClassName());
        // Options are compared by reference, so a newly created options object shows that
        // tun2socks was configured.
        Object tun2socksBefore = Tun2SocksNative.getOptions();

        assertEquals(Service.START_STICKY, service.onStartCommand(start, 0, 1));
        assertTrue(service.getRunning());
        assertEquals("example.org:443", service.getConfig().getServer());
        // One ten-second deadline covers all three waits below, so the whole connection must come
        // up within it.
        long deadline = System.currentTimeMillis() + 10_000;
        // The client starts on another thread, so its config only appears after some time.
        while (HysteriaCore.getConfig() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertNotNull("the Hysteria client was started", HysteriaCore.getConfig());
        // The config handed to the client maps serverHost and hyPort to server, password to auth,
        // hyObfs to the salamander password and hyInsecure "true" to tls.insecure.
        JsonObject client = JsonParser.parseString(HysteriaCore.getConfig()).getAsJsonObject();
        assertEquals("example.org:443", client.get("server").getAsString());
        assertEquals("secret", client.get("auth").getAsString());
        assertEquals("obfs-pass", client.getAsJsonObject("obfs").getAsJsonObject("salamander").get("password").getAsString());
        assertTrue(client.getAsJsonObject("tls").get("insecure").getAsBoolean());

        // The session opens the TUN once the client's SOCKS port answers, and the service is connected.
        while (service.getState() != ConnectionState.Connected && System.currentTimeMillis() < deadline) {
            // The state change is delivered through the main looper, so it is idled while polling.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(ConnectionState.Connected, service.getState());
        assertEquals(1, ShadowTunBuilder.established);
        // tun2socks sends to the client's SOCKS listener; a screen opened now shows the service connected.
        while (Tun2SocksNative.getOptions() == tun2socksBefore && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        Tun2SocksOptions options = Tun2SocksNative.getOptions();
        // The SOCKS address given to tun2socks, joined as host:port, must equal the client's
        // socks5 listen string.
        assertEquals(client.getAsJsonObject("socks5").get("listen").getAsString(),
                options.getSocksServerAddress() + ":" + options.getSocksServerPort());
        // A screen opened after the connection must read the current state, since it missed the
        // earlier broadcasts.
        MainActivity later = screens.open();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Conectado", ((android.widget.TextView) later.findViewById(R.id.vpnStatusText)).getText().toString());

        // Stop, then the shutdown again from onDestroy: Stopping and Stopped are published once.
        List<TileCommand> published = new CopyOnWriteArrayList<>();
        TileCommand.Companion.listen(service, (command, text, context) -> {
            published.add(command);
            return Unit.INSTANCE;
        });
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(intent(ServiceAction.Stop.getAction()), 0, 2));
        // onDestroy runs the shutdown a second time. The counts below show that this repeat
        // publishes nothing new.
        service.onDestroy();
        // Delivers the queued commands to the listener before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Collections.frequency(published, TileCommand.Stopping));
        assertEquals(1, Collections.frequency(published, TileCommand.Stopped));
        assertFalse(service.getRunning());
        assertNull(service.getConfig());
        assertFalse(HysteriaCore.isRunning());
    }
}

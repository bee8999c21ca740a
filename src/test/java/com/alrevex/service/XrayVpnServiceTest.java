/*
 * Drives XrayVpnService end to end under Robolectric, both through the main screen's toggle button
 * (consent, start intent, analytics, status card, state broadcasts) and directly with start
 * intents built from XrayConfig objects. ShadowTunBuilder records the TUN and counts establishes.
 * VpnCoreManager's shared controller and state holder show what the core received and where the
 * connection stands, and LogBuffer shows the log. connect() is the common path: build the service,
 * start it, then pump the main looper until the state reads Connected.
 */
package com.alrevex.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.TextView;
import com.dtdomau.pro.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatanix.presentation.ui.MainActivity;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowVpnService;
import unnamed.ConfigRepository;
import unnamed.ConfigStoreImpl;
import unnamed.ConnectionState;
import unnamed.LogBuffer;
import unnamed.ServiceAction;
import unnamed.StoredConfig;
import unnamed.TileCommand;
import unnamed.VpnCoreManager;
import unnamed.XrayConfig;

/**
 * Job 15: from the main screen's connect button the chosen Xray config starts XrayVpnService (VpnStarter's intent); the
 * service hands the core the runtime config of each protocol, opens the TUN and connects; a tap again disconnects.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTunBuilder.class)
public class XrayVpnServiceTest {
    @org.junit.Rule
    public final unnamed.OpenScreens screens = new unnamed.OpenScreens();

    private static final String UUID = "0b1c2d3e-1111-2222-3333-444455556666";
    /**
     * A VLESS link over WebSocket with TLS whose fragment gives the name; its user id is the same
     * UUID the configs carry.
     */
    private static final String LINK = "vless://" + UUID + "@example.org:8443?type=ws&security=tls&path=%2Fws#Main";
    /**
     * A VMess JSON config; the core reports its first outbound's address and port as the domain.
     */
    private static final String VMESS = "{\"outbounds\":[{\"protocol\":\"vmess\",\"settings\":{\"vnext\":[{\"address\":"
            + "\"vm.example.org\",\"port\":10086,\"users\":[{\"id\":\"" + UUID + "\",\"security\":\"auto\"}]}]},"
            + "\"streamSettings\":{\"network\":\"ws\",\"wsSettings\":{\"path\":\"/vm\"}}}]}";
    /**
     * A Trojan JSON config with a password and TLS server name; it too must reach the core
     * unchanged.
     */
    private static final String TROJAN = "{\"outbounds\":[{\"protocol\":\"trojan\",\"settings\":{\"servers\":[{\"address\":"
            + "\"tj.example.org\",\"port\":443,\"password\":\"tj-pass\"}]},\"streamSettings\":{\"network\":\"tcp\","
            + "\"security\":\"tls\",\"tlsSettings\":{\"serverName\":\"tj.example.org\"}}}]}";
    /**
     * A config with its own inbound and a second, direct outbound, to show a full JSON config
     * reaches the core exactly as given.
     */
    private static final String CUSTOM = "{\"inbounds\":[{\"port\":10808,\"listen\":\"10.10.0.2\",\"protocol\":\"socks\"}],"
            + "\"outbounds\":[{\"protocol\":\"vless\",\"settings\":{\"vnext\":[{\"address\":\"cu.example.org\",\"port\":2083,"
            + "\"users\":[{\"id\":\"" + UUID + "\",\"encryption\":\"none\"}]}]},\"streamSettings\":{\"network\":\"grpc\","
            + "\"grpcSettings\":{\"serviceName\":\"svc\"}}},{\"protocol\":\"freedom\",\"tag\":\"direct\"}]}";

    private final Application app = RuntimeEnvironment.getApplication();
    private XrayVpnService service;

    @Before
    public void setUp() {
        ShadowVpnService.setPrepareResult(null); // consent given
        // The shadow's records are static, so they are emptied before each test.
        ShadowTunBuilder.reset();
    }

    @After
    public void tearDown() {
        if (service != null) {
            // Only the last service started is shut down here; the protocol test shuts its earlier
            // ones itself.
            service.shutdown();
        }
    }

    private static XrayConfig config(String name, String xray) {
        return config(name, xray, UUID);
    }

    private static XrayConfig config(String name, String xray, String uuid) {
        // Only the name, mode V2RAY, uuid (fifth argument) and Xray text (seventh) are set; the
        // two lists are passed as empty lists, the rest as null.
        return new XrayConfig(name, "V2RAY", null, null, uuid, null, xray, null, null, null, null, null, null, null,
                null, Collections.emptyList(), Collections.emptyList(), null, null, null, null, null, null, null, null,
                null, null, null);
    }

    private static ConnectionState state() {
        // Read from the static holder, so it reflects whichever service last changed the state.
        return VpnCoreManager.stateHolder.currentState();
    }

    private static void idle() {
        // Runs every task queued on the paused main looper; Robolectric otherwise leaves posted
        // work pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the service with [intent] and waits until the core runs and the state is Connected. */
    private XrayVpnService connect(Intent intent) throws InterruptedException {
        // Robolectric only creates the service; onStartCommand is called by hand so its return
        // value can be checked, START_STICKY marking an accepted config.
        service = Robolectric.buildService(XrayVpnService.class, intent).create().get();
        assertEquals(Service.START_STICKY, service.onStartCommand(intent, 0, 1));
        // Polls for up to 10 seconds: idle() runs queued main-thread work and the short sleep lets
        // work on other threads progress.
        long deadline = System.currentTimeMillis() + 10_000;
        while (state() != ConnectionState.Connected && System.currentTimeMillis() < deadline) {
            idle();
            Thread.sleep(20);
        }
        // One more pass so work posted along with the Connected state runs before the asserts.
        idle();
        assertEquals(ConnectionState.Connected, state());
        return service;
    }

    private String shownNotification() {
        // 1661 is the id ShutdownTask cancels, so this is the service's foreground notification.
        Notification shown = shadowOf(service.getSystemService(NotificationManager.class)).getNotification(1661);
        return shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void connectButtonStartsTheChosenConfigAndATapAgainStopsIt() throws Exception {
        MainActivity activity = screens.open();
        // The config is stored as id 7 and two CDNs under cdns:v1 before it is chosen, so the
        // button's start intent can carry both.
        ConfigRepository configs = activity.configCatalog();
        ((ConfigStoreImpl) configs.preferences).save(Collections.singletonList(new StoredConfig(7, "Main", null, "V2RAY",
                new JSONObject().put("name", "Main").put("mode", "V2RAY").put("uuid", UUID).put("xray", LINK).toString())));
        ((ConfigStoreImpl) configs.preferences).store.putString("cdns:v1", "[\"cdn1.example.org\",\"cdn2.example.org\"]");
        configs.setConfigId(7);
        idle();

        // The screen follows the services' state broadcasts (StartupTasks started its listener with the activity).
        List<ConnectionState> states = new CopyOnWriteArrayList<>();
        // Records a state only when it differs from the last one, so repeated broadcasts of one
        // state don't break the sequence checked at the end.
        TileCommand.Companion.listen(app, (command, text, context) -> {
            ConnectionState state = command.connectionState();
            if (state != null && (states.isEmpty() || states.get(states.size() - 1) != state)) {
                states.add(state);
            }
            return Unit.INSTANCE;
        });
        TextView statusCard = activity.findViewById(R.id.vpnStatusText);

        // With consent given, the click starts the service instead of the consent screen; the
        // started intent is only read back here, not run.
        activity.findViewById(R.id.vpnToggleButton).performClick();
        idle();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(XrayVpnService.class.getName(), start.getComponent().getClassName());
        // The chosen config travels as a serializable extra and the CDNs as a string list.
        assertEquals("Main", ((XrayConfig) start.getSerializableExtra("vpn_config")).getName());
        assertEquals(Arrays.asList("cdn1.example.org", "cdn2.example.org"), start.getStringArrayListExtra("vpn_cdns"));
        // The start logs the analytics event with the config being started.
        List<android.util.Pair<String, android.os.Bundle>> events =
                com.google.firebase.analytics.FirebaseAnalytics.getInstance(app).a.logged;
        // The newest logged event is the one this click produced; its bundle carries the id as a
        // long and the mode as a string.
        android.util.Pair<String, android.os.Bundle> click = events.get(events.size() - 1);
        assertEquals("config_click", click.first);
        assertEquals("Main", click.second.getString("config_name"));
        assertEquals(7L, click.second.getLong("config_id"));
        assertEquals("V2RAY", click.second.getString("config_mode"));

        // The screen's own intent is started here directly, as the system would.
        connect(start);
        // One /30 address on the TUN and a single establish: connecting built the tunnel once.
        assertEquals(Collections.singletonList("10.10.0.1/30"), ShadowTunBuilder.addresses);
        assertEquals(1, ShadowTunBuilder.established);
        // The notification and the status card show the same connected text.
        assertEquals("Conectado", shownNotification());
        assertEquals("Conectado", statusCard.getText().toString());
        // The service's Connected started the session's components (the ads countdown among them); Stopped stops them.
        unnamed.ServiceHolder session = unnamed.KoinHolder.container().get(unnamed.ServiceHolder.class);
        assertTrue(session.getRunning());
        // The log must name the CDN count as two digits, the config's name, the connecting step
        // and the TUN's IPv4 address.
        String log = new LogBuffer().snapshot().toString();
        assertTrue(log, log.contains("CDNs: 02") && log.contains("- Name: Main") && log.contains("Conectando")
                && log.contains("IPv4 Local: 10.10.0.1/30"));

        // Tapping again while connected stops it (the StopRequested broadcast the service follows).
        activity.findViewById(R.id.vpnToggleButton).performClick();
        idle();
        // The second click's stop request leaves no core running and ends with the service
        // stopping itself.
        assertFalse(VpnCoreManager.INSTANCE.getCoreController().isRunning());
        assertEquals(ConnectionState.Disconnected, state());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals("Desconectado", statusCard.getText().toString());
        assertFalse(session.getRunning());
        // The whole sequence the listener saw, repeats dropped: Stopping comes between Connected
        // and Disconnected.
        assertEquals(Arrays.asList(ConnectionState.Connecting, ConnectionState.Connected, ConnectionState.Stopping,
                ConnectionState.Disconnected), states);
    }

    @Test
    public void aFailedStartFromTheButtonEndsDisconnected() throws Exception {
        MainActivity activity = screens.open();
        // The uuid is not a UUID, so the screen starts the service but the service refuses the
        // config.
        ConfigRepository configs = activity.configCatalog();
        ((ConfigStoreImpl) configs.preferences).save(Collections.singletonList(new StoredConfig(7, "Bad", null, "V2RAY",
                new JSONObject().put("name", "Bad").put("mode", "V2RAY").put("uuid", "not-a-uuid").put("xray", LINK)
                        .toString())));
        configs.setConfigId(7);
        idle();
        activity.findViewById(R.id.vpnToggleButton).performClick();
        idle();
        TextView statusCard = activity.findViewById(R.id.vpnStatusText);
        // The card shows the connecting text before the service has run at all.
        assertEquals("Conectando", statusCard.getText().toString());
        Intent start = shadowOf(app).getNextStartedService();
        service = Robolectric.buildService(XrayVpnService.class, start).create().get();
        // START_NOT_STICKY and a self-stop mark a rejected config; the card then returns to the
        // disconnected text.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(start, 0, 1));
        idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(ConnectionState.Disconnected, state());
        assertEquals("Desconectado", statusCard.getText().toString());
    }

    @Test
    public void withoutConsentTheButtonAsksForIt() {
        Intent consent = new Intent("com.android.vpndialogs.ConfirmDialog");
        // A non-null prepare result means consent is still missing; the button must start this
        // intent for a result and start no service.
        ShadowVpnService.setPrepareResult(consent);
        MainActivity activity = screens.open();
        ConfigRepository configs = activity.configCatalog();
        // JSONObject.put throws the checked JSONException, which this test method does not
        // declare.
        try {
            ((ConfigStoreImpl) configs.preferences).save(Collections.singletonList(new StoredConfig(7, "Main", null,
                    "V2RAY", new JSONObject().put("name", "Main").put("mode", "V2RAY").put("xray", LINK).toString())));
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
        configs.setConfigId(7);
        idle();
        activity.findViewById(R.id.vpnToggleButton).performClick();
        idle();
        assertEquals(consent.getAction(), shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void withoutAConsentScreenTheButtonOpensTheVpnSettings() throws Exception {
        ShadowVpnService.setPrepareResult(new Intent("com.android.vpndialogs.ConfirmDialog"));
        MainActivity activity = screens.open();
        // Clears what opening the screen started, so the next started activity read below is the
        // button's.
        shadowOf(activity).clearNextStartedActivities();
        // The device has no screen for the consent, only the VPN settings.
        shadowOf(app).checkActivities(true);
        // With activity checks on, starting an intent nothing resolves throws. Only the VPN
        // settings intent gets a resolver, so the consent intent fails and the button falls back
        // to the settings.
        android.content.pm.ResolveInfo settings = new android.content.pm.ResolveInfo();
        settings.activityInfo = new android.content.pm.ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "com.android.settings.VpnSettings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("android.settings.VPN_SETTINGS"), settings);
        ConfigRepository configs = activity.configCatalog();
        ((ConfigStoreImpl) configs.preferences).save(Collections.singletonList(new StoredConfig(7, "Main", null,
                "V2RAY", new JSONObject().put("name", "Main").put("mode", "V2RAY").put("xray", LINK).toString())));
        configs.setConfigId(7);
        idle();
        activity.findViewById(R.id.vpnToggleButton).performClick();
        idle();
        assertEquals("android.settings.VPN_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void eachProtocolReachesTheCoreFromTheProfile() throws Exception {
        // VLESS as a link: the built config's outbound "proxy" behind a SOCKS inbound on 10.10.0.2:10808.
        connect(new Intent(app, XrayVpnService.class).putExtra("vpn_config", config("Main", LINK)));
        // The core's config is read back from the shared controller; the link's outbound comes
        // first.
        JsonObject proxy = outbound(0);
        assertEquals("vless", proxy.get("protocol").getAsString());
        JsonObject server = proxy.getAsJsonObject("settings").getAsJsonArray("vnext").get(0).getAsJsonObject();
        assertEquals("example.org", server.get("address").getAsString());
        assertEquals(8443, server.get("port").getAsInt());
        assertEquals(UUID, server.getAsJsonArray("users").get(0).getAsJsonObject().get("id").getAsString());
        assertEquals("/ws", proxy.getAsJsonObject("streamSettings").getAsJsonObject("wsSettings").get("path").getAsString());
        assertEquals("example.org:8443", VpnCoreManager.INSTANCE.getCoreController().getDomainName());
        // Each config gets a fresh service, so the previous one is shut down before the next
        // connect.
        service.shutdown();

        // VMess, Trojan and any other config come as an Xray JSON config: the core runs it as given.
        connect(new Intent(app, XrayVpnService.class).putExtra("vpn_config", config("VMess", VMESS)));
        // Both sides are parsed before comparing, so only content counts, not formatting.
        assertEquals(JsonParser.parseString(VMESS), runtime());
        assertEquals("vm.example.org:10086", VpnCoreManager.INSTANCE.getCoreController().getDomainName());
        service.shutdown();

        connect(new Intent(app, XrayVpnService.class).putExtra("vpn_config", config("Trojan", TROJAN)));
        assertEquals(JsonParser.parseString(TROJAN), runtime());
        assertEquals("tj.example.org:443", VpnCoreManager.INSTANCE.getCoreController().getDomainName());
        service.shutdown();

        // The custom config keeps its own inbound and direct outbound; the domain still comes from
        // the first outbound.
        connect(new Intent(app, XrayVpnService.class).putExtra("vpn_config", config("Custom", CUSTOM)));
        assertEquals(JsonParser.parseString(CUSTOM), runtime());
        assertEquals("cu.example.org:2083", VpnCoreManager.INSTANCE.getCoreController().getDomainName());
    }

    private static JsonObject runtime() {
        return JsonParser.parseString(VpnCoreManager.INSTANCE.getCoreController().getConfig()).getAsJsonObject();
    }

    private static JsonObject outbound(int index) {
        return runtime().getAsJsonArray("outbounds").get(index).getAsJsonObject();
    }

    @Test
    public void aNetworkLossAndReturnRestartsTheCore() throws Exception {
        connect(new Intent(app, XrayVpnService.class).putExtra("vpn_config", config("Main", LINK)));
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        Network network = cm.getActiveNetwork();
        // Every registered network callback, the service's among them, gets a loss and a return of
        // the same network.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onLost(network);
            callback.onAvailable(network);
        }
        // The restart waits while the network has no internet (Robolectric's default network has no capabilities).
        long deadline = System.currentTimeMillis() + 10_000;
        while (state() != ConnectionState.NoNetwork && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals(ConnectionState.NoNetwork, state());
        // Adding the internet capability releases the wait; a second establish shows the TUN was
        // built again for the restarted core.
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(network, internet);
        while (ShadowTunBuilder.established < 2 && System.currentTimeMillis() < deadline) {
            idle();
            Thread.sleep(20);
        }
        assertEquals(2, ShadowTunBuilder.established);
        assertEquals(ConnectionState.Connected, state());
        assertTrue(VpnCoreManager.INSTANCE.getCoreController().isRunning());
    }

    @Test
    public void aMissingOrInvalidConfigEndsTheService() {
        // One service gets four refused starts: no config extra, a null intent, text that is
        // neither a link nor JSON, and a bad uuid.
        service = Robolectric.buildService(XrayVpnService.class).create().get();
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(new Intent(app, XrayVpnService.class), 0, 1));
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(null, 0, 2));
        // A server that is neither a vless:// link nor JSON, and a uuid that is no UUID (logged with the error label).
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(new Intent(app, XrayVpnService.class)
                .putExtra("vpn_config", config("Bad", "not a link")), 0, 3));
        // Cleared just before the bad-uuid start, so the error checked below can only come from
        // it.
        new LogBuffer().clear();
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(new Intent(app, XrayVpnService.class)
                .putExtra("vpn_config", config("Main", LINK, "not-a-uuid")), 0, 4));
        assertTrue(new LogBuffer().snapshot().toString(), new LogBuffer().snapshot().toString().contains("Erro: Invalid uuid"));
        // After the refusals the service has stopped itself and no core is running.
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertFalse(VpnCoreManager.INSTANCE.getCoreController().isRunning());
    }
}

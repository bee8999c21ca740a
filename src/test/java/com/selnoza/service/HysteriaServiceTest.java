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
import unnamed.XrayConfig;

/** The Hysteria service's commands: Stop, Restart, a missing config, a bad port and a start. */
@RunWith(RobolectricTestRunner.class)
public class HysteriaServiceTest {
    private final HysteriaService service = Robolectric.buildService(HysteriaService.class).create().get();

    @After
    public void tearDown() {
        HysteriaCore.stop();
    }

    private static Intent intent(String action) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HysteriaService.class);
        if (action != null) {
            intent.setAction(action);
        }
        return intent;
    }

    private static XrayConfig profile(String port) {
        return new XrayConfig("Hy", "HYSTERIA", null, "secret", null, null, null, null, null, null, null,
                "example.org", null, null, null, java.util.Collections.emptyList(), java.util.Collections.emptyList(),
                null, null, null, port, "obfs-pass", "10", "50", "true", null, "h3", null);
    }

    @Test
    public void stopRestartAndMissingConfigStartNothing() {
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(intent(ServiceAction.Stop.getAction()), 0, 1));
        // Restart needs a remembered config; without one it only keeps the service sticky.
        assertEquals(Service.START_STICKY, service.onStartCommand(intent(ServiceAction.Restart.getAction()), 0, 2));
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(intent(null), 0, 3));
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(null, 0, 4));
        assertFalse(service.getRunning());
        assertNull(service.getConfig());
    }

    @Test
    public void aBadPortEndsInTheErrorLabelAndStopsTheService() {
        service.getLogBuffer().clear();
        assertEquals(Service.START_NOT_STICKY,
                service.onStartCommand(intent(null).putExtra("vpn_config", profile("70000")), 0, 1));
        // The error label ("Erro: %s") takes the exception's message as its argument.
        assertEquals("Erro: Invalid hyPort", ((LogRecord) service.getLogBuffer().snapshot().get(0)).message);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertFalse(service.getRunning());
    }

    @Test
    public void theNotificationTellsEachConnectionState() {
        Map<ConnectionState, String> texts = Map.of(ConnectionState.Connected, "Conectado",
                ConnectionState.Disconnected, "Desconectado", ConnectionState.Connecting, "Conectando",
                ConnectionState.Stopping, "Parando", ConnectionState.NoNetwork, "Sem acesso a internet",
                ConnectionState.Auth, "Autenticando", ConnectionState.AuthFailed, "Falha na autenticacao");
        TunnelConfig2 config = new TunnelConfig2("Hy", "example.org:443", "secret", "", "", null, null, null, null, null,
                java.util.Collections.emptyList(), 1500);
        for (ConnectionState state : ConnectionState.values()) {
            service.setConnectionState(state);
            service.startCore(config);
            shadowOf(Looper.getMainLooper()).idle();
            Notification shown = shadowOf(service.getSystemService(NotificationManager.class)).getNotification(1661);
            Notification posted = shown != null ? shown : shadowOf(service).getLastForegroundNotification();
            assertEquals("Hy", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals(texts.get(state), posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        }
    }

    @Test
    public void startRunsTheClientWithTheProfileAndStopEndsIt() throws Exception {
        Intent start = intent(null).putExtra("vpn_config", profile("443"));
        assertEquals(Service.START_STICKY, service.onStartCommand(start, 0, 1));
        assertTrue(service.getRunning());
        assertEquals("example.org:443", service.getConfig().getServer());
        long deadline = System.currentTimeMillis() + 10_000;
        while (HysteriaCore.getConfig() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertNotNull("the Hysteria client was started", HysteriaCore.getConfig());
        JsonObject client = JsonParser.parseString(HysteriaCore.getConfig()).getAsJsonObject();
        assertEquals("example.org:443", client.get("server").getAsString());
        assertEquals("secret", client.get("auth").getAsString());
        assertEquals("obfs-pass", client.getAsJsonObject("obfs").getAsJsonObject("salamander").get("password").getAsString());
        assertTrue(client.getAsJsonObject("tls").get("insecure").getAsBoolean());

        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(intent(ServiceAction.Stop.getAction()), 0, 2));
        assertFalse(service.getRunning());
        assertNull(service.getConfig());
        assertFalse(HysteriaCore.isRunning());
    }
}

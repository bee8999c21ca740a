package com.alrevex.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Service;
import android.content.Intent;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVpnService;
import unnamed.ConnectionState;
import unnamed.ServiceAction;
import unnamed.VpnCoreManager;
import unnamed.XrayConfig;

/** Job 15: the Xray service connects (core gets the runtime config, TUN opened) and disconnects; a missing config ends it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTunBuilder.class)
public class XrayVpnServiceTest {
    private static final String UUID = "0b1c2d3e-1111-2222-3333-444455556666";
    private static final String LINK = "vless://" + UUID + "@example.org:8443?type=ws&security=tls&path=%2Fws#Main";

    private XrayVpnService service;

    @Before
    public void setUp() {
        ShadowVpnService.setPrepareResult(null); // consent given
        ShadowTunBuilder.reset();
        service = Robolectric.buildService(XrayVpnService.class).create().get();
    }

    @After
    public void tearDown() {
        service.shutdown();
    }

    private static Intent intent(String action) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XrayVpnService.class);
        return action == null ? intent : intent.setAction(action);
    }

    private static XrayConfig vless() {
        return new XrayConfig("Main", "V2RAY", null, null, UUID, null, LINK, null, null, null, null, null, null, null,
                null, Collections.emptyList(), Collections.emptyList(), null, null, null, null, null, null, null, null,
                null, null, null);
    }

    private static ConnectionState state() {
        return VpnCoreManager.stateHolder.currentState();
    }

    @Test
    public void connectsThenStopDisconnects() throws Exception {
        assertEquals(Service.START_STICKY, service.onStartCommand(intent(null).putExtra("vpn_config", vless()), 0, 1));
        long deadline = System.currentTimeMillis() + 10_000;
        while (state() != ConnectionState.Connected && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(ConnectionState.Connected, state());
        assertTrue(VpnCoreManager.INSTANCE.getCoreController().isRunning());
        JsonObject runtime = JsonParser.parseString(VpnCoreManager.INSTANCE.getCoreController().getConfig()).getAsJsonObject();
        JsonObject proxy = runtime.getAsJsonArray("outbounds").get(0).getAsJsonObject();
        assertEquals("vless", proxy.get("protocol").getAsString());
        JsonObject server = proxy.getAsJsonObject("settings").getAsJsonArray("vnext").get(0).getAsJsonObject();
        assertEquals("example.org", server.get("address").getAsString());
        assertEquals(8443, server.get("port").getAsInt());
        assertEquals(UUID, server.getAsJsonArray("users").get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(1, ShadowTunBuilder.established);
        assertEquals(Collections.singletonList("10.10.0.1/30"), ShadowTunBuilder.addresses);

        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(intent(ServiceAction.Stop.getAction()), 0, 2));
        assertFalse(VpnCoreManager.INSTANCE.getCoreController().isRunning());
        assertEquals(ConnectionState.Disconnected, state());
    }

    @Test
    public void missingConfigEndsTheService() {
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(intent(null), 0, 1));
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(null, 0, 2));
        assertFalse(VpnCoreManager.INSTANCE.getCoreController().isRunning());
    }
}

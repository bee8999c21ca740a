package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.Build;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The device registration (ControllerTask kind 3, which the main view model runs until HAS_SAVED_DEVICE is set): the
 * device is posted to the app's server (DeviceApi, dtpro.deviceUrl), and the flag is set only once a server stored it.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceRegistrationTest {
    @org.junit.Rule
    public final OpenScreens screens = new OpenScreens();
    private HttpServer server;
    private final List<String> posted = new CopyOnWriteArrayList<>();
    private final AtomicInteger status = new AtomicInteger(200);
    private final SharedPreferences prefs = KoinHolder.container().get(DevicePrefs.class).preferences;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/device", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                posted.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            exchange.sendResponseHeaders(status.get(), -1);
            exchange.close();
        });
        server.start();
        System.setProperty(DeviceApi.URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/device");
        AppPrefs.setDeviceId("device-35");
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(DeviceApi.URL_PROPERTY);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void theDeviceIsPostedAndSavedOnce() throws Exception {
        screens.open();
        await(() -> prefs.getBoolean("HAS_SAVED_DEVICE", false));
        assertEquals(1, posted.size());
        assertTrue(posted.get(0), posted.get(0).contains("\"device_id\":\"device-35\""));
        assertTrue(posted.get(0), posted.get(0).contains("\"device\":\"" + Build.MANUFACTURER + " " + Build.MODEL + "\""));

        // A saved device is not sent again.
        screens.open();
        Thread.sleep(300);
        assertEquals(1, posted.size());
    }

    @Test
    public void aRefusingServerLeavesTheDeviceUnsaved() throws Exception {
        status.set(503);
        screens.open();
        await(() -> posted.size() == 1);
        Thread.sleep(300);
        assertFalse(prefs.getBoolean("HAS_SAVED_DEVICE", false));
    }
}

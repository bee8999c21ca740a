/*
 * Robolectric tests of device registration. A RecordingServer on "/device" records each posted
 * body and passes its URL to DeviceApi through a system property. The device id is set before any
 * screen opens. Opening the main screen starts registration, and the tests then wait for
 * HAS_SAVED_DEVICE or for the post. They check that exactly one body with the expected JSON fields
 * arrives, and that a 503 answer leaves the flag unset.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.Build;


import java.util.function.BooleanSupplier;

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
    private RecordingServer server;
    /**
     * The preferences of the DevicePrefs registered in the Koin container, where the test reads
     * HAS_SAVED_DEVICE.
     */
    private final SharedPreferences prefs = KoinHolder.container().get(DevicePrefs.class).preferences;

    @Before
    public void setUp() throws Exception {
        server = new RecordingServer("/device");
        System.setProperty(DeviceApi.URL_PROPERTY, server.origin() + "/device");
        AppPrefs.setDeviceId("device-35");
    }

    @After
    public void tearDown() {
        // stop(0) stops at once without a grace period. Clearing the property keeps this server's
        // URL out of later tests.
        server.server.stop(0);
        System.clearProperty(DeviceApi.URL_PROPERTY);
    }

    /**
     * Polls up to 100 × 50 ms = 5 s, then asserts, so a condition that never turns true fails the
     * test.
     */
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
        assertEquals(1, server.bodies.size());
        assertTrue(server.bodies.get(0), server.bodies.get(0).contains("\"device_id\":\"device-35\""));
        // The device field is Build.MANUFACTURER and Build.MODEL joined by one space.
        assertTrue(server.bodies.get(0), server.bodies.get(0).contains("\"device\":\"" + Build.MANUFACTURER + " " + Build.MODEL + "\""));

        // A saved device is not sent again.
        screens.open();
        // The second open has no flag change to wait for, so a fixed 300 ms pause gives any
        // repeated post time to arrive before the count is checked.
        Thread.sleep(300);
        assertEquals(1, server.bodies.size());
    }

    @Test
    public void aRefusingServerLeavesTheDeviceUnsaved() throws Exception {
        // Set before the screen opens, so the first and only answer is 503.
        server.status.set(503);
        screens.open();
        await(() -> server.bodies.size() == 1);
        // The pause after the post arrives gives a flag write that follows the response time to
        // show up before the check.
        Thread.sleep(300);
        assertFalse(prefs.getBoolean("HAS_SAVED_DEVICE", false));
    }
}

/*
 * Drives the app's Firebase messaging service directly with intents, as the messaging host would
 * deliver them, and checks the effects. A notification message is stored in MMKV and then shown as
 * a dialog on the main screen. New tokens are posted, together with the device id, to a local
 * recording HTTP server whose URL reaches the upload code through a system property. The
 * application subclass sets ANDROID_ID before the real start, so the id read at start is known.
 * Effects that happen off the main thread are polled for with await.
 */
package com.quatanix.framework.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dtdomau.pro.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.quatanix.DtApplication;
import com.tencent.mmkv.MMKV;

import java.io.ByteArrayOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPrefs;
import unnamed.BackendTokenStore;
import unnamed.RecordingServer;
import unnamed.ScriptBridge;

/**
 * Push messaging as the host drives it: a message handed to the app's messaging service shows on the main screen
 * once; a new token, and the page's SYNCFCMTOKEN, upload the token with this device's id, read at the app's start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PushMessagingServiceTest.DeviceApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushMessagingServiceTest {
    /** The app on a device with an ANDROID_ID, started as a new process (no id kept from an earlier test). */
    public static final class DeviceApp extends DtApplication {
        @Override
        public void onCreate() {
            // Written before super.onCreate, because the application reads the id during its
            // start.
            Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "a35-device");
            AppPrefs.setDeviceId("");
            super.onCreate();
        }
    }

    @org.junit.Rule
    public final unnamed.OpenScreens screens = new unnamed.OpenScreens();
    private RecordingServer server;
    private String origin;

    @Before
    public void setUp() throws Exception {
        server = new RecordingServer("/fcm/token");
        // Serves an 8 by 8 PNG, so the dialog's icon has a real image to load from the message's
        // image URL.
        server.server.createContext("/promo.png", exchange -> {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            // The PNG is fully encoded first, so the response is sent with its exact length.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        origin = server.origin();
        // The token upload reads its URL from this property, which points it at the recording
        // server's /fcm/token context.
        System.setProperty(BackendTokenStore.URL_PROPERTY, origin + "/fcm/token");
    }

    @After
    public void tearDown() {
        server.server.stop(0);
        // Cleared so that no later test posts to a stopped server.
        System.clearProperty(BackendTokenStore.URL_PROPERTY);
    }

    /**
     * Polls up to 100 times, 50 ms apart, for about five seconds in all. Each round idles the main
     * looper so posted callbacks can run, and the test fails if the condition is still false at
     * the end.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void deliver(Intent intent) {
        // Builds a new service for each message and runs onCreate and then onStartCommand with the
        // intent, which is how the host's start hands the event over.
        Robolectric.buildService(PushMessagingService.class, intent).create().startCommand(0, 1);
    }

    /**
     * Counts every dialog shown so far whose title view reads the given text; a dialog without
     * that view counts as zero.
     */
    private static int shownWithTitle(String title) {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView shown = dialog.findViewById(R.id.dialogTitle);
            count += shown != null && title.contentEquals(shown.getText()) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void aMessageShowsOnTheMainScreenOnce() throws Exception {
        // The title, body and image travel as gcm extras, which the messaging library turns into
        // the message's notification.
        deliver(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("gcm.n.e", "1")
                .putExtra("gcm.n.title", "Promo").putExtra("gcm.notification.body", "New servers are up")
                .putExtra("gcm.n.image", origin + "/promo.png"));
        // The message must be stored under the notification key before any screen opens, since the
        // screen shows it from there.
        await(() -> MMKV.defaultMMKV().decodeString("notification") != null);

        screens.open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Promo", ((TextView) dialog.findViewById(R.id.dialogTitle)).getText().toString());
        assertEquals("New servers are up", ((TextView) dialog.findViewById(R.id.dialogMessage)).getText().toString());
        ImageView icon = dialog.findViewById(R.id.dialogIcon);
        // The icon is loaded from the local server off the main thread, so it is waited for.
        await(() -> icon.getDrawable() != null);

        // A second open of the main screen must not show the stored message again, so only one
        // dialog has that title in all.
        screens.open();
        assertEquals(1, shownWithTitle("Promo"));
    }

    @Test
    public void aNewTokenIsUploadedWithTheDeviceId() throws Exception {
        // ACTION_NEW_TOKEN with a token extra is what the messaging service turns into a new-token
        // callback.
        deliver(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "fcm-new-35"));
        await(() -> server.bodies.size() == 1);
        // The body is matched as JSON text, and the body itself is the assertion message, so a
        // failure shows what was sent.
        assertTrue(server.bodies.get(0), server.bodies.get(0).contains("\"device_id\":\"a35-device\""));
        assertTrue(server.bodies.get(0), server.bodies.get(0).contains("\"token\":\"fcm-new-35\""));
    }

    @Test
    public void thePagesSyncFcmTokenUploadsWithTheDeviceId() throws Exception {
        // The WebView of the opened main screen; its script interface is looked up by the name the
        // page calls.
        WebView page = screens.open().findViewById(R.id.supportWebView);
        // The first start's messaging set-up deleted the token; the one Play services keeps after it.
        page.getContext().getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("token", "fcm-page-35").commit();
        ((ScriptBridge) shadowOf(page).getJavascriptInterface("DtActionHandler")).execute("SYNCFCMTOKEN");
        await(() -> server.bodies.size() == 1);
        assertTrue(server.bodies.get(0), server.bodies.get(0).contains("\"device_id\":\"a35-device\""));
        assertTrue(server.bodies.get(0), server.bodies.get(0).contains("\"token\":\"fcm-page-35\""));
    }
}

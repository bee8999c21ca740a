/*
 * Runs a real gRPC server on Netty at a free loopback port and points the app's config-server
 * address setting at it. The server answers with data from config_server.json, two fixed
 * categories and a chosen version. checkForUpdate taps the update button, then polls view-model
 * and catalog LiveData while idling the main looper, because the fetch finishes off the main
 * thread. Each test then inspects the update dialog, the list the page reads through DtGetConfigs,
 * the services the connect button starts, or the toast from a failed fetch. One server serves each
 * test instance and is stopped in the After hook.
 */
package com.quatanix.presentation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alrevex.service.ShadowTunBuilder;
import com.alrevex.service.XrayVpnService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taldalio.service.SshVpnService;

import com.dtdomau.pro.R;
import com.tencent.mmkv.MMKV;

import io.grpc.Server;
import io.grpc.netty.NettyServerBuilder;
import io.grpc.util.MutableHandlerRegistry;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVpnService;
import org.robolectric.shadows.ShadowToast;

import unnamed.AlertDialogFragment;
import unnamed.AppLabels;
import unnamed.AppStrings;
import unnamed.ConfigServerSettings;
import unnamed.ConfigServerStandIn;
import unnamed.ConfigStore;
import unnamed.ConfigStoreImpl;
import unnamed.EventBridge;
import unnamed.GroupListBridge;
import unnamed.MainViewModel2;
import unnamed.PreferenceStore;
import unnamed.RemoteConfigSourceImpl;
import unnamed.StoredConfig;
import unnamed.VpnCoreManager;
import unnamed.XrayConfig;

/**
 * The main screen's update button (MainActivityTask kind 24) asks the config server (the stand-in on
 * loopback, at the address of the config_server_address setting) for its configs and version; the update dialog
 * shows only for a newer version; a chosen config shows on the screen; a server that is down leaves the list.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    @org.junit.Rule
    public final unnamed.OpenScreens screens = new unnamed.OpenScreens();

    /**
     * A mutable registry lets serve swap the answering service for a new version while the same
     * server keeps running; adding a service with the same name replaces the old one.
     */
    private final MutableHandlerRegistry services = new MutableHandlerRegistry();
    /**
     * Stays null until the first serve, and is null for the whole of the server-down test.
     */
    private Server server;

    @After
    public void stop() {
        if (server != null) {
            // Stopping the server here frees its port and threads, so they are not carried into
            // the next test.
            server.shutdownNow();
        }
    }

    /** Starts the stand-in answering with the test data file's configs and [version]; the setting points at it. */
    private void serve(String version) throws Exception {
        // The resource is read through a file URI, so it must be a file on disk rather than an
        // entry inside a jar.
        JSONObject data = new JSONObject(new String(Files.readAllBytes(
                Paths.get(getClass().getResource("/config_server.json").toURI())), StandardCharsets.UTF_8));
        // The categories are replaced with ids 1 and 2, which is why the fetched list has exactly
        // two groups.
        data.put("categories", new JSONArray("[{\"id\": 1, \"name\": \"Europe\", \"sorter\": 1},"
                + " {\"id\": 2, \"name\": \"SSH\", \"sorter\": 2}]"));
        // put returns the same JSONObject, so the version goes into the data being served.
        services.addService(ConfigServerStandIn.service(data.put("version", version)));
        // The last search is recent, so the start (MainActivityProvider kind 4) leaves the search to the button.
        MMKV.defaultMMKV().putLong("lastTime", System.currentTimeMillis());
        // Only the first call starts the server and writes the address; later calls just change
        // the answer, so the port stays the same.
        if (server == null) {
            // Port 0 lets the system pick a free port, and getPort after start returns the port
            // actually bound.
            server = NettyServerBuilder.forAddress(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0))
                    .fallbackHandlerRegistry(services).build().start();
            MMKV.defaultMMKV().putString(ConfigServerSettings.ADDRESS_KEY, "127.0.0.1:" + server.getPort());
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times, 10 ms apart, for about five seconds in all, idling the main
        // looper each round so that posted LiveData updates and UI work can run; the final
        // assertTrue reports a timeout.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Taps the update button and waits until the search has finished and its checking flag is off again. */
    private static void checkForUpdate(MainActivity activity) throws InterruptedException {
        MainViewModel2 vm = activity.viewModel();
        // Compared by identity, so any newly posted value ends the wait even if it is equal to the
        // old one. A change in either updates or errors ends it, which covers both success and
        // failure.
        Object before = vm.status.updates.getValue();
        Object errorsBefore = activity.configCatalog().errorState.getValue();
        activity.findViewById(R.id.updateActionButton).performClick();
        await(() -> vm.status.updates.getValue() != before || activity.configCatalog().errorState.getValue() != errorsBefore);
        // The second wait makes sure the search is fully over before the test reads the dialog or
        // the list.
        await(() -> !vm.updateChecker.colorState.getValue().isCheckingAppUpdate);
    }

    private static AlertDialogFragment updateDialog(MainActivity activity) {
        return (AlertDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("update");
    }

    /**
     * The app is 4.6.3: 4.7.0 offers the update with both versions, and its button opens the app's update link (the
     * remote setting update_url, kept by the check); 4.6.3 and 4.5.9 do not.
     */
    @Test
    public void updateDialogShowsOnlyForANewerServerVersion() throws Exception {
        serve("4.7.0");
        // The update link is stored as the remote setting before the screen opens, so the check
        // can keep it for the dialog's button.
        MMKV.defaultMMKV().putString(RemoteConfigSourceImpl.KEY, "{\"update_url\": \"http://127.0.0.1/app.apk\"}");
        MainActivity activity = screens.open();

        checkForUpdate(activity);
        AlertDialogFragment fragment = updateDialog(activity);
        assertTrue(fragment.dialog.isShowing());
        assertEquals(ConfigStore.get(AppStrings.updateTitle).text(), text(fragment.binding.title));
        assertTrue(text(fragment.binding.message), text(fragment.binding.message).contains("4.7.0"));
        assertEquals(ConfigStore.get(AppStrings.updateButton).text(), text(fragment.binding.positiveButton));
        // The positive button must open the stored link with ACTION_VIEW.
        fragment.binding.positiveButton.performClick();
        Intent opened = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1/app.apk", opened.getDataString());
        // The same fragment is reused, so after this dismiss, isShowing on later checks tells
        // whether they showed it again.
        fragment.dialog.dismiss();

        // An equal version and then an older one both leave the dialog hidden, so only a strictly
        // newer version offers the update.
        serve("4.6.3");
        checkForUpdate(activity);
        assertFalse(fragment.dialog.isShowing());

        serve("4.5.9");
        checkForUpdate(activity);
        assertFalse(fragment.dialog.isShowing());
    }

    /**
     * The server's configs and categories become the list the page reads (by category); choosing one stores its id
     * and shows it on the screen.
     */
    @Test
    public void fetchedConfigIsChosenAndShownOnTheMainScreen() throws Exception {
        serve("4.6.3");
        MainActivity activity = screens.open();
        checkForUpdate(activity);

        WebView page = activity.findViewById(R.id.supportWebView);
        // The expected counts follow from the resource data and the two categories: 2 groups, 2
        // items in the first, 5 in the SSH group, with "SSH DNSTT" second in that group.
        JSONArray groups = new JSONArray(((GroupListBridge) Shadows.shadowOf(page).getJavascriptInterface("DtGetConfigs")).execute());
        assertEquals(2, groups.length());
        assertEquals(2, groups.getJSONObject(0).getJSONArray("items").length());
        JSONArray ssh = groups.getJSONObject(1).getJSONArray("items");
        assertEquals(5, ssh.length());
        assertEquals("SSH DNSTT", ssh.getJSONObject(1).getString("name"));

        ((EventBridge) Shadows.shadowOf(page).getJavascriptInterface("DtSetConfig")).execute(4);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals("4", MMKV.defaultMMKV().getString("current_config_id:v1", null));
        assertEquals("SSH DNSTT", text(activity.findViewById(R.id.selectedConfigNameText)));
        assertEquals("SSH_DNSTT", text(activity.findViewById(R.id.selectedConfigModeText)));
    }

    /**
     * Fetched configs connect with what the user typed: the Xray config's link reaches the core with the typed UUID,
     * the SSH and Hysteria configs start their services with the typed username and password.
     */
    @Test
    @Config(shadows = ShadowTunBuilder.class)
    public void fetchedConfigsConnectWithTheTypedCredentials() throws Exception {
        serve("4.6.3");
        // A null prepare result makes VpnService.prepare report permission as granted, so
        // connecting starts a service without showing the consent screen.
        ShadowVpnService.setPrepareResult(null);
        MainActivity activity = screens.open();
        checkForUpdate(activity);
        String uuid = "7d4e9f10-aaaa-bbbb-cccc-0123456789ab";
        ((EditText) activity.findViewById(R.id.uuidInput)).setText(uuid);
        ((EditText) activity.findViewById(R.id.usernameInput)).setText("alice");
        ((EditText) activity.findViewById(R.id.passwordInput)).setText("s3cret");

        // Configs 3, 2 and 1 are connected in turn; each call takes the next started service, so
        // the order matters.
        assertEquals(SshVpnService.class.getName(), connect(activity, 3).getComponent().getClassName());
        XrayConfig hysteria = (XrayConfig) connect(activity, 2).getSerializableExtra("vpn_config");
        assertEquals("s3cret", hysteria.getPassword());
        Intent xray = connect(activity, 1);
        assertEquals(XrayVpnService.class.getName(), xray.getComponent().getClassName());
        // Robolectric does not run started services, so the service is created by hand and given
        // the same intent the button produced.
        XrayVpnService service = Robolectric.buildService(XrayVpnService.class, xray).create().get();
        try {
            service.onStartCommand(xray, 0, 1);
            // The core receives its config asynchronously, so the test waits until the typed UUID
            // appears in it.
            await(() -> String.valueOf(VpnCoreManager.INSTANCE.getCoreController().getConfig()).contains(uuid));
            // The UUID must land as the first user id of the first vnext entry in the first
            // outbound's settings.
            JsonObject proxy = JsonParser.parseString(VpnCoreManager.INSTANCE.getCoreController().getConfig())
                    .getAsJsonObject().getAsJsonArray("outbounds").get(0).getAsJsonObject();
            assertEquals(uuid, proxy.getAsJsonObject("settings").getAsJsonArray("vnext").get(0).getAsJsonObject()
                    .getAsJsonArray("users").get(0).getAsJsonObject().get("id").getAsString());
        } finally {
            // The service is shut down even when a check fails, so no core keeps running into
            // later tests.
            service.shutdown();
        }
    }

    /** Chooses the config [id] and taps the connect button: the service the start asked for. */
    private static Intent connect(MainActivity activity, int id) {
        // Idling after the selection lets it reach the screen before the button is tapped.
        activity.configCatalog().setConfigId(id);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.vpnToggleButton).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedService removes the intent it returns, so each call sees only the latest
        // start.
        Intent started = Shadows.shadowOf(activity.getApplication()).getNextStartedService();
        // The latest toast is the failure message, so if no service started it shows why the start
        // was refused.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), started != null);
        return started;
    }

    /** With no server at the address, the stored list stays, no dialog shows and the error label is shown. */
    @Test
    public void serverDownKeepsTheListAndShowsTheError() throws Exception {
        // The socket takes a free port and is closed again by try-with-resources, so the address
        // names a port that nothing listens on.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            MMKV.defaultMMKV().putString(ConfigServerSettings.ADDRESS_KEY, "127.0.0.1:" + closed.getLocalPort());
        }
        MMKV.defaultMMKV().putLong("lastTime", System.currentTimeMillis());
        // One stored config is saved so the test can check that it survives the failed fetch.
        new ConfigStoreImpl(new PreferenceStore(MMKV.defaultMMKV())).save(java.util.Collections.singletonList(
                new StoredConfig(9, "Kept", null, "1", "{\"mode\":\"SSH_DIRECT\"}")));
        MainActivity activity = screens.open();
        // Refreshing loads the saved config into the catalog before the check runs.
        activity.configCatalog().refreshCache();

        checkForUpdate(activity);

        // Still exactly one item, so the failed fetch did not replace or empty the stored list.
        assertEquals(1, new ConfigStoreImpl(new PreferenceStore(MMKV.defaultMMKV())).loadSnapshot(true).items.size());
        assertFalse(updateDialog(activity).dialog.isShowing());
        String shown = ShadowToast.getTextOfLatestToast();
        // The label is formatted with an empty argument; the toast must begin with it and carry
        // further text, the error's detail.
        String label = ConfigStore.format(AppLabels.ERROR, "").text();
        assertTrue(shown, shown.startsWith(label) && shown.length() > label.length());
    }

    private static String text(View view) {
        // Throws ClassCastException for a view that is not a TextView.
        return ((TextView) view).getText().toString();
    }
}

/*
 * Opens MainActivity through OpenScreens and calls the JavaScript interfaces registered on its
 * support WebView directly as Java objects, looked up by the names a page would use. Each test
 * checks one group of bridges against what they act on. That includes stored configs, profiles and
 * CDNs in MMKV, toasts, broadcasts, started activities and services, view-model actions and state,
 * notifications and process death. Many calls post to the main looper, so the tests idle it before
 * reading results. The first test instead turns on the stored web-screen setting, which makes a
 * page the screen root.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.dtdomau.pro.R;
import com.quatanix.presentation.ui.MainActivity;
import com.quatanix.presentation.ui.WebViewActivity;
import com.tencent.mmkv.MMKV;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The main screen's Dt* bridges, called as the page calls them: the objects MainScreenBinder put on its WebView. */
@RunWith(RobolectricTestRunner.class)
public class WebScreenBridgesTest {
    /**
     * Provides screens.open(), the MainActivity every test starts from.
     */
    @org.junit.Rule
    public final unnamed.OpenScreens screens = new unnamed.OpenScreens();

    private static Object bridge(MainActivity activity, String name) {
        WebView webView = activity.findViewById(R.id.supportWebView);
        // Reads the object registered under this name through the WebView's shadow; each call site
        // casts it to the handler type it expects.
        return shadowOf(webView).getJavascriptInterface(name);
    }

    @Test
    public void theWebScreenSettingShowsTheConfiguredPageWithTheBridges() {
        // Declares FEATURE_WEBVIEW on the shadow package manager, so the device reports WebView
        // support.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(android.content.pm.PackageManager.FEATURE_WEBVIEW, true);
        // Both are a person's stored settings: the web screen and its page.
        MMKV.defaultMMKV().putBoolean(MainActivity.WEB_SCREEN_KEY, true);
        MMKV.defaultMMKV().putString(SettingKeys.webPageUrl.name, "http://127.0.0.1:8080/app");
        MainActivity activity = screens.open();
        // With the setting on, screenRoot is a WebView and the layout's supportWebView is absent.
        WebView page = (WebView) activity.screenRoot;
        assertNull(activity.findViewById(R.id.supportWebView));
        assertEquals("http://127.0.0.1:8080/app", shadowOf(page).getLastLoadedUrl());
        // The bridges are registered on this page as well, and its DtGetVpnState answers before
        // any connection.
        assertEquals("DISCONNECTED", ((GetVpnStateHandler) shadowOf(page).getJavascriptInterface("DtGetVpnState")).execute());
    }

    @Test
    public void configBridgesListTheConfigsByCategoryTheChosenOneAndTheCdns() throws Exception {
        MainActivity activity = screens.open();
        ConfigRepository repository = activity.configCatalog();
        ((ConfigStoreImpl) repository.preferences).save(Arrays.asList(
                new StoredConfig(3, "SSH direct", null, "1", "{\"mode\":\"SSH_DIRECT\"}", "ssh.png", 2),
                new StoredConfig(7, "Xray", "fast", "1", "{\"mode\":\"V2RAY\"}", "xray.png", 1),
                new StoredConfig(9, "Other", null, "5", "{\"mode\":\"V2RAY\"}")));
        // Called after saving and before any bridge reads the configs.
        repository.refreshCache();
        MMKV.defaultMMKV().putString(ProfileStore.KEY, "[{\"id\":1,\"name\":\"Main\",\"sorter\":4,\"color\":\"#00ff00\"},{\"id\":2,\"name\":\"Empty\"}]");
        MMKV.defaultMMKV().putString(SettingsStoreImpl.KEY, "[\"a.example\",\"b.example\"]");

        // One group per category that has configs; each config under its category with its mode, order and icon.
        JSONArray groups = new JSONArray(((GroupListBridge) bridge(activity, "DtGetConfigs")).execute());
        // Two profiles are stored but only one group comes back, and its colour and sorter are
        // those of the profile with id 1.
        assertEquals(1, groups.length());
        assertEquals("#00ff00", groups.getJSONObject(0).getString("color"));
        assertEquals(4, groups.getJSONObject(0).getInt("sorter"));
        // Index 1 is the Xray entry: its mode comes from its stored JSON, and its icon and sorter
        // from its constructor arguments.
        JSONObject xray = groups.getJSONObject(0).getJSONArray("items").getJSONObject(1);
        assertEquals("V2RAY", xray.getString("mode"));
        assertEquals("xray.png", xray.getString("icon"));
        assertEquals(1, xray.getInt("sorter"));

        // The config chooser lists the configs; the one tapped is chosen.
        ((ScriptBridge2) bridge(activity, "DtExecuteDialogConfig")).execute();
        // The chooser is a dialog fragment shown through posted work, so the looper is idled
        // before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog chooser = (AlertDialog) ((ConfigChooserDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(ConfigChooserDialog.TAG)).getDialog();
        // Item 1 of the list is Xray, so the click below chooses config 7.
        assertEquals("Xray", chooser.getListView().getAdapter().getItem(1));
        shadowOf(chooser.getListView()).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();
        // DtGetDefaultConfig returns JSON for the chosen config, and id 7 shows that the click
        // took effect.
        JSONObject chosen = new JSONObject(((GetDefaultConfigHandler) bridge(activity, "DtGetDefaultConfig")).execute());
        assertEquals(7, chosen.getInt("id"));
        // Two hosts were stored under SettingsStoreImpl.KEY, so the count is 2.
        assertEquals(2, ((CdnCountHandler) bridge(activity, "DtCDNCount")).execute());
    }

    @Test
    public void vpnBridgesStartAsTheRemoteCommandDoesAndStopTheService() {
        MainActivity activity = screens.open();
        ((VpnStartHandler) bridge(activity, "DtExecuteVpnStart")).execute();
        // No config has been chosen, so the start ends in a toast showing the CONFIG_NOT_SELECTED
        // label.
        shadowOf(Looper.getMainLooper()).idle();
        // The expected text comes from the same label source the app uses, so the check does not
        // depend on the wording.
        assertEquals(ConfigStore.get(AppLabels.CONFIG_NOT_SELECTED).text().toString(),
                ShadowToast.getTextOfLatestToast().toString());

        ((VpnStopHandler) bridge(activity, "DtExecuteVpnStop")).execute();
        List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
        // The stop bridge's effect is its last broadcast: TileCommand.ACTION with key
        // STOP_REQUESTED.
        Intent stop = sent.get(sent.size() - 1);
        assertEquals(TileCommand.ACTION, stop.getAction());
        assertEquals("STOP_REQUESTED", stop.getStringExtra("key"));
    }

    @Test
    public void dialogBridgesAskTheScreenForTheLogAndMenuDialogs() {
        MainActivity activity = screens.open();
        ((ShowLoggerDialogHandler) bridge(activity, "DtShowLoggerDialog")).execute();
        shadowOf(Looper.getMainLooper()).idle();
        // The bridge posts ShowLogger, wrapped in a ConsumableEvent, to the view model scheduler's
        // actions.
        assertEquals(ViewAction2.ShowLogger, ((ConsumableEvent<?>) activity.viewModel().scheduler.actions.getValue()).value);
        ((ShowMenuDialogHandler) bridge(activity, "DtShowMenuDialog")).execute();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ViewAction2.ShowMenu, ((ConsumableEvent<?>) activity.viewModel().scheduler.actions.getValue()).value);
    }

    @Test
    public void stateBridgesReportTheConnectionAndTheHotspot() {
        MainActivity activity = screens.open();
        shadowOf(Looper.getMainLooper()).idle();
        // Read before any state message arrives, so the answer is DISCONNECTED.
        GetVpnStateHandler state = (GetVpnStateHandler) bridge(activity, "DtGetVpnState");
        assertEquals("DISCONNECTED", state.execute());
        // Hands a Connected envelope straight to the view model. After idling, the same handler
        // object reports CONNECTED, so it reads the state on every call.
        activity.viewModel().handleMessage(new com.core.ipc.Envelope(ConnectionState.Connected, ""), activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("CONNECTED", state.execute());

        HotSpotStatusHandler hotspot = (HotSpotStatusHandler) bridge(activity, "DtGetStatusHotSpotService");
        // The hotspot bridge follows AppState's running flag on each call, true and then false.
        AppState.setRunning(true);
        assertTrue(hotspot.execute());
        AppState.setRunning(false);
        assertFalse(hotspot.execute());
    }

    @Test
    public void hotspotAndLinkBridgesStartWhatTheyName() {
        MainActivity activity = screens.open();
        ((StartWebViewHandler) bridge(activity, "DtStartWebViewActivity")).execute("http://127.0.0.1:8080/page");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The URL travels to WebViewActivity in EXTRA_URL.
        assertEquals("http://127.0.0.1:8080/page", page.getStringExtra(WebViewActivity.EXTRA_URL));

        ((StartHotSpotHandler) bridge(activity, "DtStartHotSpotService")).execute(8080);
        Intent start = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals("HOTSPOT_START_SERVICE", start.getAction());
        // Hotspot start and stop each start a service intent and differ only by action; the port
        // travels as an int extra.
        assertEquals(8080, start.getIntExtra("PROXY_SERVER_PORT_KEY", 0));
        ((StopHotSpotHandler) bridge(activity, "DtStopHotSpotService")).execute();
        assertEquals("HOTSPOT_STOP_SERVICE", shadowOf(activity.getApplication()).getNextStartedService().getAction());
    }

    @Test
    public void airplaneAndAssistantBridgesGoThroughTheAssistant() {
        MainActivity activity = screens.open();
        shadowOf(Looper.getMainLooper()).idle();
        AppIsCurrentAssistantHandler assistant = (AppIsCurrentAssistantHandler) bridge(activity, "DtAppIsCurrentAssistant");
        assertFalse(assistant.execute());
        // Sending VoiceInteraction with "1" makes the app the current assistant, which the same
        // handler then reports.
        TileCommand.VoiceInteraction.send(activity, "1");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(assistant.execute());

        ((AirplaneActivateHandler) bridge(activity, "DtAirplaneActivate")).execute();
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
        // Activation broadcasts AIRPLANE_MODE_REQUEST with content "1", and DtAirplaneState then
        // reports the in-between state ACTIVATING.
        assertEquals("AIRPLANE_MODE_REQUEST", sent.get(sent.size() - 1).getStringExtra("key"));
        assertEquals("1", sent.get(sent.size() - 1).getStringExtra("content"));
        assertEquals("ACTIVATING", ((AirplaneStateHandler) bridge(activity, "DtAirplaneState")).execute());
        ((AirplaneDeactivateHandler) bridge(activity, "DtAirplaneDeactivate")).execute();
        shadowOf(Looper.getMainLooper()).idle();
        // The last entry of sent is read again and must now carry content "0".
        assertEquals("0", sent.get(sent.size() - 1).getStringExtra("content"));
        assertEquals("DEACTIVATING", ((AirplaneStateHandler) bridge(activity, "DtAirplaneState")).execute());
    }

    @Test
    public void appBridgesTranslateNotifyReportAndClose() throws Exception {
        MainActivity activity = screens.open();
        // The translate bridge takes a label key and returns the text the app's label store gives
        // for that key.
        assertEquals(ConfigStore.get(AppLabels.DISCONNECTED).text(),
                ((TranslateTextHandler) bridge(activity, "DtTranslateText")).execute(AppLabels.DISCONNECTED.label));
        new RemoteConfigSourceImpl(MMKV.defaultMMKV()).save(java.util.Collections.singletonMap("check_user", true));
        // The stored remote map is returned by DtGetAppConfig as JSON, including check_user.
        assertTrue(new JSONObject(((GetAppConfigHandler) bridge(activity, "DtGetAppConfig")).execute()).getBoolean("check_user"));
        android.net.ConnectivityManager connectivity = activity.getApplication().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        // After the active network is marked as Wi-Fi, the network-name bridge answers WIFI.
        assertEquals("WIFI", ((GetNetworkNameHandler) bridge(activity, "DtGetNetworkName")).execute());

        ((SendNotificationHandler) bridge(activity, "DtSendNotification")).execute("Promo", "50% off");
        android.app.Notification posted = shadowOf(activity.getSystemService(android.app.NotificationManager.class))
                .getAllNotifications().get(0);
        // The notification bridge posts one notification whose title is its first argument.
        assertEquals("Promo", posted.extras.getString(android.app.Notification.EXTRA_TITLE));

        ((CloseAppHandler) bridge(activity, "DtCloseApp")).execute();
        // ShadowProcess records the kill instead of ending the test JVM.
        assertTrue(org.robolectric.shadows.ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void anUnknownRemoteCommandIsOnlyLogged() {
        MainActivity activity = screens.open();
        ((ScriptBridge) bridge(activity, "DtActionHandler")).execute("selfdestruct");
        // The unknown command shows up in the log text from DtGetLogs, and the next line shows
        // that no service was started for it.
        assertTrue(((GetLogsHandler) bridge(activity, "DtGetLogs")).execute().contains("selfdestruct"));
        assertNull(shadowOf(activity.getApplication()).getNextStartedService());
    }
}

/*
 * Exercises the JavaScript interfaces the main screen puts on its support WebView. Each object is
 * fetched from the Robolectric WebView shadow by its JavaScript name and its execute method is
 * called directly, as the page would call it. The results are checked in MMKV, the input fields,
 * started activities, toasts or the log. No page is loaded, so these tests pin the registered
 * names and the objects behind them; a renamed interface fails the cast or returns null here.
 */
package com.quatanix.presentation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.dtdomau.pro.R;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import unnamed.ClearLogsHandler;
import unnamed.EventBridge;
import unnamed.GetLogsHandler;
import unnamed.KoinHolder;
import unnamed.LogBuffer;
import unnamed.LogJsBridge;
import unnamed.ServiceHost;
import unnamed.LogSink;
import unnamed.StartApnHandler;
import unnamed.PasswordHandler;
import unnamed.UsernameHandler;

/** The JavaScript bridges MainScreenBinder puts on the main screen's WebView, called as the page calls them. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenBridgesTest {
    @org.junit.Rule
    public final unnamed.OpenScreens screens = new unnamed.OpenScreens();

    @Test
    public void dtSetConfigSelectsTheConfigByItsId() {
        MainActivity activity = screens.open();
        WebView page = activity.findViewById(R.id.supportWebView);

        EventBridge setConfig = (EventBridge) Shadows.shadowOf(page).getJavascriptInterface("DtSetConfig");
        // The page passes a numeric id, but it is stored as the string "7".
        setConfig.execute(7);

        assertEquals("7", MMKV.defaultMMKV().getString("current_config_id:v1", null));
    }

    @Test
    public void dtPasswordAndDtUsernameReadAndWriteTheCredentials() {
        MainActivity activity = screens.open();
        WebView page = activity.findViewById(R.id.supportWebView);
        ((EditText) activity.findViewById(R.id.usernameInput)).setText("bob");

        UsernameHandler username = (UsernameHandler) Shadows.shadowOf(page).getJavascriptInterface("DtUsername");
        PasswordHandler password = (PasswordHandler) Shadows.shadowOf(page).getJavascriptInterface("DtPassword");
        assertEquals("bob", username.execute());
        // The same bridge writes when given an argument and reads when given none. The idle lets
        // any main-thread work the write posted finish before both the bridge and the field are
        // checked.
        password.execute("from-the-page");
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals("from-the-page", password.execute());
        assertEquals("from-the-page", ((EditText) activity.findViewById(R.id.passwordInput)).getText().toString());
    }

    @Test
    public void settingsBridgesOpenTheirScreensThroughTheErrorToaster() {
        MainActivity activity = screens.open();
        WebView page = activity.findViewById(R.id.supportWebView);

        ((StartApnHandler) Shadows.shadowOf(page).getJavascriptInterface("DtStartApnActivity")).execute();

        Intent opened = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.APN_SETTINGS", opened.getAction());

        // As the menu's: a missing screen shows a toast instead of throwing out of the bridge, and the battery
        // request is not made while the app is already left out of the optimisations.
        Shadows.shadowOf(activity.getApplication()).checkActivities(true);
        // The toast count is taken first so the check needs only a new toast, whatever toasts were
        // shown before.
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        ((unnamed.StartRadioInfoHandler) Shadows.shadowOf(page).getJavascriptInterface("DtStartRadioInfoActivity")).execute();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(org.robolectric.shadows.ShadowToast.shownToastCount() > toasts);
        Shadows.shadowOf(activity.getSystemService(android.os.PowerManager.class))
                .setIgnoringBatteryOptimizations(activity.getPackageName(), true);
        // The queue of started activities is emptied so that a null result later proves the
        // battery bridge started nothing.
        Shadows.shadowOf(activity.getApplication()).clearNextStartedActivities();
        ((unnamed.IgnoreBatteryHandler) Shadows.shadowOf(page).getJavascriptInterface("DtIgnoreBatteryOptimizations")).execute();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(Shadows.shadowOf(activity.getApplication()).getNextStartedActivity());
    }

    @Test
    public void dtGetLogsGivesTheLogAndDtClearLogsEmptiesIt() {
        MainActivity activity = screens.open();
        WebView page = activity.findViewById(R.id.supportWebView);
        ((LogBuffer) KoinHolder.container().get(LogSink.class)).append("tunnel up");

        GetLogsHandler logs = (GetLogsHandler) Shadows.shadowOf(page).getJavascriptInterface("DtGetLogs");
        // The whole log is the failure message, so a miss shows what was actually there.
        assertTrue(logs.execute(), logs.execute().contains("tunnel up"));
        // The log line the page reads last is the newest one.
        assertTrue(new LogJsBridge(new ServiceHost(activity.viewModel())).execute().endsWith("] tunnel up"));
        ((ClearLogsHandler) Shadows.shadowOf(page).getJavascriptInterface("DtClearLogs")).execute();
        // After clearing, the bridge returns an empty string, not null.
        assertEquals("", logs.execute());
    }
}

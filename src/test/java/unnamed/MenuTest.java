/*
 * Tests the main screen's menu and page buttons under Robolectric. Each test opens MainActivity
 * through OpenScreens, clicks a button and idles the main looper so the posted work runs. It then
 * reads either the AlertDialog held by the fragment tagged menu, or the next activity or service
 * recorded by the shadows. The hotspot test changes the shared AppState.state, and the page test
 * writes a shared SettingsRegistry value. Each restores its value in finally, so later tests see
 * the default.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.dtdomau.pro.R;
import com.quatanix.presentation.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The menu button shows the menu (MainActivityTask 27, SwitchDispatcher 5); its network item opens the data roaming
 * settings, its hotspot item starts or stops the hotspot as it runs. The page button (MainActivityTask 26, then kind 4)
 * opens the page screen only when a page is set, with no address, so it shows that page.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @org.junit.Rule
    public final OpenScreens screens = new OpenScreens();

    @Test
    public void menuButtonShowsTheMenuAndItsNetworkItemOpensRoamingSettings() {
        MainActivity activity = screens.open();
        // The menu fragment exists from setup, so it can be fetched before the click; the click
        // shows its dialog.
        MenuDialogFragment menu = (MenuDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("menu");
        activity.findViewById(R.id.menuActionButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) menu.getMenuDialog();
        assertTrue(dialog.isShowing());

        // Position 3 is the network item; with a null view, performItemClick still calls the
        // list's item click listener with that position.
        dialog.getListView().performItemClick(null, 3, 3);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.DATA_ROAMING_SETTINGS", intent.getAction());
    }

    /**
     * Clicks the menu button, idles the looper and returns the fragment's current dialog; it is
     * called again after a state change to read the rebuilt labels.
     */
    private static AlertDialog showMenu(MainActivity activity) {
        activity.findViewById(R.id.menuActionButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ((MenuDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("menu")).getMenuDialog();
    }

    @Test
    public void hotspotItemStartsTheHotspotAndWhileItRunsStopsIt() {
        MainActivity activity = screens.open();
        Application app = RuntimeEnvironment.getApplication();
        AlertDialog dialog = showMenu(activity);
        // The first item's label reflects the hotspot state: while the hotspot is off, it starts
        // with ATIVAR HOTSPOT and a newline.
        assertTrue(dialog.getListView().getAdapter().getItem(0).toString().startsWith("ATIVAR HOTSPOT\n"));
        dialog.getListView().performItemClick(null, 0, 0);
        // The hotspot service is started on the application, so its intent is read from the
        // application's shadow, not the activity's.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("com.core.hotspot.service.HotSpotService", start.getComponent().getClassName());
        assertEquals("HOTSPOT_START_SERVICE", start.getAction());

        // HotSpotService reports it runs.
        AppState.state.setValue(Boolean.TRUE);
        try {
            // Idling lets the screen observe the new state before the menu is built again.
            shadowOf(Looper.getMainLooper()).idle();
            dialog = showMenu(activity);
            assertTrue(dialog.getListView().getAdapter().getItem(0).toString().startsWith("DESATIVAR HOTSPOT\n"));
            dialog.getListView().performItemClick(null, 0, 0);
            assertEquals("HOTSPOT_STOP_SERVICE", shadowOf(app).getNextStartedService().getAction());
        } finally {
            // Resetting the shared state to false keeps later tests from seeing the hotspot as
            // running.
            AppState.state.setValue(Boolean.FALSE);
        }
    }

    @Test
    public void pageButtonOpensThePageScreenOnlyWhenAPageIsSet() {
        MainActivity activity = screens.open();
        // The start's own requests (the notification permission) aside.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.pageActionButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no page set, the click must start nothing; the permission requests were cleared
        // just before, so they cannot be mistaken for a start.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Any non-null value counts as set; the URL itself is not passed on, as the null EXTRA_URL
        // check below shows.
        SettingsRegistry.settings.put(SettingKeys.webPageUrl, "http://127.0.0.1:8080/page");
        try {
            activity.findViewById(R.id.pageActionButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(com.quatanix.presentation.ui.WebViewActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(null, intent.getStringExtra(com.quatanix.presentation.ui.WebViewActivity.EXTRA_URL));
        } finally {
            // Writing null back restores the unset state for later tests.
            SettingsRegistry.settings.put(SettingKeys.webPageUrl, null);
        }
    }
}

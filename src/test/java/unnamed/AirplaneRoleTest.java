/*
 * Robolectric tests send the airplane toggle in from three places: the page's JavaScript
 * interfaces, the menu dialog's second item, and TileCommand. Each then checks that the toggle
 * reaches DtInteractionService as "AIRPLANE_MODE" in the last session bundle Robolectric's shadow
 * recorded. Each test opens MainActivity through the OpenScreens rule and idles the main looper so
 * posted work runs. In the first two tests the toggle comes before the service exists, so it must
 * be kept until onReady. The third test readies the service first. Every test ends with onShutdown
 * and an idle, so the service's teardown runs before the next test starts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.core.interaction.DtInteractionService;
import com.dtdomau.pro.R;
import com.quatanix.presentation.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVoiceInteractionService;

/**
 * The page's and the menu's airplane toggle without the assistant role asks for it (the assistant dialog) and is kept;
 * with it, a session switches.
 */
@RunWith(RobolectricTestRunner.class)
public class AirplaneRoleTest {
    @Rule
    public final OpenScreens screens = new OpenScreens();

    /**
     * Robolectric's paused main looper runs nothing posted to it until told, so every UI step
     * below is followed by this drain.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The assistant the system starts once it is chosen, answered ready. */
    private static DtInteractionService readyAssistant() {
        // create() only runs onCreate. onReady is then called by hand, as the system would once
        // this assistant is chosen, and the idle lets any callbacks it posts reach the activity.
        DtInteractionService service = Robolectric.buildService(DtInteractionService.class).create().get();
        service.onReady();
        idle();
        return service;
    }

    @Test
    public void aToggleWithoutTheRoleShowsTheAssistantDialogAndRunsOnceTheAssistantIsReady() {
        MainActivity activity = screens.open();
        idle();
        // The page's handlers are fetched from the WebView's shadow under the names the page calls
        // them by, and execute() is called directly, as a click in the page would.
        WebView page = activity.findViewById(R.id.supportWebView);
        ((AirplaneActivateHandler) shadowOf(page).getJavascriptInterface("DtAirplaneActivate")).execute();
        idle();

        // Found by its "assistant" tag; the cast and the isShowing check fail if the toggle opened
        // something else or nothing.
        AssistantFragment assistant = (AssistantFragment) activity.getSupportFragmentManager().findFragmentByTag("assistant");
        assertTrue(assistant.dialog.isShowing());
        assertEquals(ConfigStore.get(AppLabels.ASSISTANT_TITLE).toString(),
                ((TextView) assistant.dialog.binding.title).getText().toString());
        // Its button opens the voice input settings, where the assistant app is chosen.
        assistant.dialog.binding.positiveButton.performClick();
        // getNextStartedActivity hands back the intent the button started, and its action shows
        // that the voice input settings screen was requested.
        assertEquals(Settings.ACTION_VOICE_INPUT_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(assistant.dialog.isShowing());

        // Chosen, the system starts the assistant: it answers ready and the kept toggle goes through its session.
        DtInteractionService service = readyAssistant();
        ShadowVoiceInteractionService shadow = shadowOf(service);
        // True here means the toggle asked for before the assistant existed was kept and sent once
        // the service became ready.
        assertTrue(shadow.getLastSessionBundle().getBoolean("AIRPLANE_MODE"));
        ((AirplaneDeactivateHandler) shadowOf(page).getJavascriptInterface("DtAirplaneDeactivate")).execute();
        idle();
        assertFalse(shadow.getLastSessionBundle().getBoolean("AIRPLANE_MODE"));
        assertFalse(assistant.dialog.isShowing());
        service.onShutdown();
        idle();
    }

    /** The menu's airplane item before the role: the assistant dialog, then the assistant's ready switches it on once. */
    @Test
    public void theMenusAirplaneItemBeforeTheRoleSwitchesOnOnceTheAssistantIsReady() {
        MainActivity activity = screens.open();
        idle();
        activity.findViewById(R.id.menuActionButton).performClick();
        idle();
        AlertDialog menu = (AlertDialog) ((MenuDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("menu")).getMenuDialog();
        // Index 1 is the airplane entry. Only the label and the newline after it are checked;
        // whatever follows the newline is not compared.
        assertTrue(menu.getListView().getAdapter().getItem(1).toString().startsWith("ATIVAR MODO AVIAO\n"));
        // A null view with position 1 and id 1 fires the list's item listener the way a tap on the
        // second row would.
        menu.getListView().performItemClick(null, 1, 1);
        idle();
        AssistantFragment assistant = (AssistantFragment) activity.getSupportFragmentManager().findFragmentByTag("assistant");
        assertTrue(assistant.dialog.isShowing());

        DtInteractionService service = readyAssistant();
        ShadowVoiceInteractionService shadow = shadowOf(service);
        assertTrue(shadow.getLastSessionBundle().getBoolean("AIRPLANE_MODE"));
        // A null pending field shows the kept toggle was consumed when the assistant became ready,
        // so it runs once and is not replayed later.
        assertNull(activity.viewModel().getToggles().statusMonitor.pending);
        service.onShutdown();
        idle();
    }

    @Test
    public void theTunnelsToggleAfterFailedConnectsSwitchesAirplaneModeOnAndOffThroughTheAssistant() throws Exception {
        MainActivity activity = screens.open();
        DtInteractionService service = readyAssistant();
        ShadowVoiceInteractionService shadow = shadowOf(service);
        // As VpnTunnel sends it after three failed connects.
        TileCommand.AirplaneModeToggle.send(activity, "");
        idle();
        assertTrue(shadow.getLastSessionBundle().getBoolean("AIRPLANE_MODE"));
        StatusMonitor monitor = activity.viewModel().getToggles().statusMonitor;
        // The monitor keeps running outside the paused main looper, so this loop sleeps. It waits
        // at most 50 × 100 ms = 5 s and does not fail by itself; the idle after it lets the
        // monitor's switch-off reach the service.
        for (int i = 0; i < 50 && monitor.isRunning(); i++) {
            Thread.sleep(100);
        }
        idle();
        // False once the monitor has finished, so the failed-connect toggle switched airplane mode
        // on and then back off.
        assertFalse(shadow.getLastSessionBundle().getBoolean("AIRPLANE_MODE"));
        service.onShutdown();
        idle();
    }
}

/*
 * Robolectric tests for the ads card on MainActivity. The remaining connection time is kept in
 * default MMKV under "ads_seconds". A Connected command starts a one-second countdown shown on the
 * card, and Stopped halts it. The reward button offers an ad: when none is loaded, the error label
 * is shown and the time stays, and a watched ad adds two hours.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dtdomau.pro.R;
import com.quatanix.presentation.ui.MainActivity;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The ads card: a connected session counts the connection time down (StateDispatchFunction's session branch,
 * TaskRunnable kind 3) and the screen shows it (case 4); the reward button (MainActivityTask kind 28) offers an ad and
 * one watched adds two hours, while no ad to show leaves the time and says so.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsCardTest {
    @org.junit.Rule
    public final OpenScreens screens = new OpenScreens();

    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void stopSession() {
        // Stops any countdown so it cannot keep running into the next test.
        TileCommand.Stopped.send(app, "");
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void setSeconds(int seconds) {
        // The stored seconds are what the card formats when the screen opens.
        MMKV.defaultMMKV().putInt("ads_seconds", seconds);
    }

    private static String shown(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.adsTimerText)).getText().toString();
    }

    /** Waits up to five seconds for the card to show [text]. */
    private static void awaitShown(MainActivity activity, String text) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!text.equals(shown(activity)) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(text, shown(activity));
    }

    @Test
    public void connectedSessionCountsTheCardDownUntilStopped() throws Exception {
        setSeconds(3600);
        MainActivity activity = screens.open();
        // 3600 seconds shows as "1:00:00". Under an hour the hours are dropped, so 3599 shows
        // "59:59".
        assertEquals("1:00:00", shown(activity));
        assertEquals("Tempo restante", ((TextView) activity.findViewById(R.id.adsRemainingText)).getText().toString());

        // The services send Connected as their session comes up: the first tick runs at once, the next a second later.
        TileCommand.Connected.send(app, "");
        idle();
        // Connected ticks at once, so 3600 becomes 3599 ("59:59") without waiting.
        assertEquals("59:59", shown(activity));
        awaitShown(activity, "59:58");

        TileCommand.Stopped.send(app, "");
        idle();
        // The value stored at the stop is compared against the value after 1.5 seconds, longer
        // than one tick.
        int left = MMKV.defaultMMKV().getInt("ads_seconds", 0);
        Thread.sleep(1500);
        idle();
        assertEquals(left, MMKV.defaultMMKV().getInt("ads_seconds", 0));
    }

    @Test
    public void rewardButtonAddsTwoHoursForAWatchedAdAndSaysSoWhenNoneCanBeShown() {
        setSeconds(60);
        MainActivity activity = screens.open();

        // No ad loaded: the offer's button fails with the error label and the time stays.
        activity.findViewById(R.id.adsRewardButton).performClick();
        idle();
        // The reward button opens a confirmation dialog, and the reward is only tried through its
        // positive button.
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(ConfigStore.get(AppLabels.ADS_REWARD_ERROR).text(), ShadowToast.getTextOfLatestToast());
        assertEquals(60, MMKV.defaultMMKV().getInt("ads_seconds", 0));

        // An ad watched to the end: two hours more, on the card, with the success label.
        activity.adsController().rewardedAdLoaded = true;
        activity.findViewById(R.id.adsRewardButton).performClick();
        idle();
        offer = (AlertDialog) ShadowDialog.getLatestDialog();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Pronto! Voce ganhou 2 horas de conexao.", ShadowToast.getTextOfLatestToast());
        // 60 seconds plus two hours (7200) gives 7260, which the card shows as "2:01:00".
        assertEquals(7260, MMKV.defaultMMKV().getInt("ads_seconds", 0));
        assertEquals("2:01:00", shown(activity));
    }
}

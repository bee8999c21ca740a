/*
 * Opens MainActivity through the OpenScreens rule and runs a SettingsLauncher of a given kind over
 * an ErrorToaster built on that activity. It then inspects the next activity start that
 * Robolectric recorded for the activity. Kinds 1, 2 and 4 are checked for their action or
 * component, data, extras and flags. The last test instead goes through the activity's own
 * errorToaster to the VPN settings screen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.quatanix.presentation.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The menu's system settings screens (SettingsLauncher kinds 1, 2 and the APN default). */
@RunWith(RobolectricTestRunner.class)
public class SettingsLauncherTest {
    /**
     * The rule supplies screens.open(), which every test here uses to get a live MainActivity.
     */
    @org.junit.Rule
    public final unnamed.OpenScreens screens = new unnamed.OpenScreens();

    /** The app builds its ErrorToaster over MainActivity (MainActivityProvider kind 0). */
    private Intent launch(int which) {
        MainActivity activity = screens.open();
        new SettingsLauncher(new ErrorToaster(activity), which).invoke();
        // getNextStartedActivity removes and returns the oldest start recorded for this activity,
        // which here is the one invoke just made.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void batteryRequestNamesThisPackage() {
        Intent intent = launch(1);
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", intent.getAction());
        // The data URI must be "package:" followed by this app's own package name.
        assertEquals("package:" + RuntimeEnvironment.getApplication().getPackageName(), intent.getDataString());
    }

    @Test
    public void radioInfoIsInThePhonePackageAfterSdk29() {
        Intent intent = launch(2);
        // RadioInfo is reached through an explicit component, so the package and class are checked
        // rather than an action.
        assertEquals("com.android.phone", intent.getComponent().getPackageName());
        assertEquals("com.android.phone.settings.RadioInfo", intent.getComponent().getClassName());
        // NEW_TASK is checked by masking its bit, because other flags may be set as well.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void apnSettingsOpenAsSubSettingsInANewTask() {
        Intent intent = launch(4);
        assertEquals("android.settings.APN_SETTINGS", intent.getAction());
        // The default is false, so this fails both when the extra is missing and when it is false.
        assertTrue(intent.getBooleanExtra(":settings:show_fragment_as_subsetting", false));
        // Only the presence of sub_id is checked, not its value.
        assertTrue(intent.hasExtra("sub_id"));
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void vpnSettingsOpenThroughTheScreensSetupPrompt() {
        MainActivity activity = screens.open();
        // This path uses the ErrorToaster the activity already holds instead of building one.
        activity.errorToaster().openVpnSettings();
        assertEquals("android.settings.VPN_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }
}

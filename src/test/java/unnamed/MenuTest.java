package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.dtdomau.pro.R;
import com.quatanix.presentation.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The menu button shows the menu (MainActivityTask 27, SwitchDispatcher 5); its network item opens the data roaming
 * settings. The page button (MainActivityTask 26) opens the page screen with no address, so it shows its default page.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @org.junit.Rule
    public final OpenScreens screens = new OpenScreens();

    @Test
    public void menuButtonShowsTheMenuAndItsNetworkItemOpensRoamingSettings() {
        MainActivity activity = screens.open();
        MenuDialogFragment menu = (MenuDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("menu");
        activity.findViewById(R.id.menuActionButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) menu.getMenuDialog();
        assertTrue(dialog.isShowing());

        dialog.getListView().performItemClick(null, 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.DATA_ROAMING_SETTINGS", intent.getAction());
    }

    @Test
    public void pageButtonOpensThePageScreen() {
        MainActivity activity = screens.open();
        activity.findViewById(R.id.pageActionButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.quatanix.presentation.ui.WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(null, intent.getStringExtra(com.quatanix.presentation.ui.WebViewActivity.EXTRA_URL));
    }
}

package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.quatanix.presentation.ui.MainActivity;

/**
 * The main screen's menu: the menu button (MainActivityTask kind 27) publishes ShowMenu on the UI bus, and SwitchDispatcher
 * kind 5 shows this menu dialog. Its system settings items run the ErrorToaster's settings prompts, each with its
 * failure label: network (MainActivityTask kind 9, data roaming), APN (kind 8), battery optimisations (kind 7).
 */
public final class MenuDialogFragment extends Fragment implements MenuFragment {
    private static final StringKey[] TITLES = {AppLabels.MENU_NETWORK_TITLE, AppLabels.MENU_APN_TITLE, AppLabels.MENU_BATTERY_TITLE};
    private static final int[] TASKS = {9, 8, 7};

    private AlertDialog menuDialog;

    @Override
    public Dialog getMenuDialog() {
        return menuDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivity activity = (MainActivity) requireActivity();
        ErrorToaster toaster = activity.errorToaster();
        CharSequence[] items = new CharSequence[TITLES.length];
        for (int i = 0; i < items.length; i++) {
            items[i] = ConfigStore.get(TITLES[i]).formatted();
        }
        menuDialog = new AlertDialog.Builder(activity)
                .setTitle(ConfigStore.get(AppLabels.MENU).formatted())
                .setItems(items, (dialog, which) -> new MainActivityTask(0, toaster, ErrorToaster.class, "menuItem",
                        "menuItem()V", 0, 0, TASKS[which]).a())
                .create();
        activity.viewModel().getUiBus().actions.observe(this, new ChangeObserver(new SwitchDispatcher(5, this), 0));
    }

    @Override
    public void onDestroy() {
        if (menuDialog != null) {
            menuDialog.dismiss();
        }
        menuDialog = null;
        super.onDestroy();
    }
}

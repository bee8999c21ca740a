package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.quatanix.presentation.ui.MainActivity;

/**
 * The main screen's menu: the menu button (MainActivityTask kind 27) publishes ShowMenu on the UI bus, and SwitchDispatcher
 * kind 5 shows this menu dialog. Its system settings items are menu commands run by EventDispatcher kind 7 over the
 * screen's actions (MainActivityProvider kind 1): network (FAQ: the data roaming settings), APN (About), battery
 * optimisations (Profile), each through the ErrorToaster's prompt with its failure label.
 */
public final class MenuDialogFragment extends Fragment implements MenuFragment {
    private static final StringKey[] TITLES = {AppLabels.MENU_NETWORK_TITLE, AppLabels.MENU_APN_TITLE, AppLabels.MENU_BATTERY_TITLE};
    private static final ScreenCommand[] COMMANDS = {FAQ.INSTANCE, About.INSTANCE, Profile.INSTANCE};

    private AlertDialog menuDialog;

    @Override
    public Dialog getMenuDialog() {
        return menuDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivity activity = (MainActivity) requireActivity();
        ScreenActions actions = (ScreenActions) new MainActivityProvider(activity, 1).invoke();
        CharSequence[] items = new CharSequence[TITLES.length];
        for (int i = 0; i < items.length; i++) {
            items[i] = ConfigStore.get(TITLES[i]).formatted();
        }
        menuDialog = new AlertDialog.Builder(activity)
                .setTitle(ConfigStore.get(AppLabels.MENU).formatted())
                .setItems(items, (dialog, which) -> new EventDispatcher(1, actions, ScreenActions.class, "onMenuCommand",
                        "onMenuCommand(Lcom/quatanix/presentation/ui/ScreenCommand;)V", 0, 0, 7).invoke(COMMANDS[which]))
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

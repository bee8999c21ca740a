/*
 * Builds one AlertDialog in onCreate whose rows come from an ArrayAdapter; a click runs the
 * Runnable at the same index of a parallel list. fill rebuilds both lists together from the
 * toggles' current state on every show. onDestroy dismisses the dialog and drops it, so it doesn't
 * outlive the fragment.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.quatanix.presentation.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's menu: the menu button (MainActivityTask kind 27) publishes ShowMenu on the UI bus, and SwitchDispatcher
 * kind 5 shows this menu dialog. Its items are the menu labels, each a title over its description: the hotspot and
 * airplane mode, offered to switch on or off by their state as the screen's toggles keep it (SubscriptionController),
 * then APN, network (data roaming), battery optimisations and clean app. The last four are menu commands run by
 * EventDispatcher kind 7 over the screen's actions (MainActivityProvider kind 1): About, FAQ and Profile through the
 * ErrorToaster's prompts with their failure labels, Exit the clean app (kind 9).
 */
public final class MenuDialogFragment extends Fragment implements MenuFragment {
    /**
     * Returned by getMenuDialog; null before onCreate and after onDestroy.
     */
    private AlertDialog menuDialog;
    /**
     * Row actions kept index-aligned with the adapter: add appends to both and fill clears both,
     * so the clicked position always names its action.
     */
    private final List<Runnable> actions = new ArrayList<>();

    @Override
    public Dialog getMenuDialog() {
        return menuDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be MainActivity; any other host fails here with ClassCastException.
        MainActivity activity = (MainActivity) requireActivity();
        // Resolved once per fragment and captured by every row action that fill builds.
        ScreenActions screenActions = (ScreenActions) new MainActivityProvider(activity, 1).invoke();
        ArrayAdapter<CharSequence> items = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
        menuDialog = new AlertDialog.Builder(activity)
                .setTitle(ConfigStore.get(AppLabels.MENU).formatted())
                .setAdapter(items, (dialog, which) -> actions.get(which).run())
                .create();
        // The items are read again each time the menu shows, so the toggles' items follow their state.
        menuDialog.setOnShowListener(dialog -> fill(activity, screenActions, items));
        // Filled once now as well, so the adapter has rows before the first show.
        fill(activity, screenActions, items);
        activity.viewModel().getUiBus().actions.observe(this, new ChangeObserver(new SwitchDispatcher(5, this), 0));
    }

    private void fill(MainActivity activity, ScreenActions screenActions, ArrayAdapter<CharSequence> items) {
        // The state is read afresh at each fill, so a toggle change between shows switches which
        // row of each pair appears.
        SubscriptionController toggles = activity.viewModel().getToggles();
        ToggleUiState state = toggles.state;
        items.clear();
        actions.clear();
        // Exactly one hotspot row is added: the deactivate row when subscribed, otherwise the
        // activate row, which enables the device manager.
        if (state.getSubscribed()) {
            // Kind 12 switches the hotspot proxy off (EventDispatcher kind 8's ShowLogs runs it).
            add(items, AppLabels.MENU_HOTSPOT_DEACTIVATE_TITLE, AppLabels.MENU_HOTSPOT_DEACTIVATE_DESCRIPTION,
                    () -> new EventDispatcher(1, screenActions, ScreenActions.class, "onNavigationCommand",
                            "onNavigationCommand(Lunnamed/NavigationCommand;)V", 0, 0, 8).invoke(ShowLogs.INSTANCE));
        } else {
            add(items, AppLabels.MENU_HOTSPOT_ACTIVATE_TITLE, AppLabels.MENU_HOTSPOT_ACTIVATE_DESCRIPTION,
                    () -> toggles.deviceManager.setEnabled(true));
        }
        // Airplane mode makes the same choice: when active, the row applies a pending action
        // holding one ToggleStep(false).
        if (state.getActive()) {
            add(items, AppLabels.MENU_AIRPLANE_DEACTIVATE_TITLE, AppLabels.MENU_AIRPLANE_DEACTIVATE_DESCRIPTION,
                    () -> toggles.statusMonitor.apply(new PendingAction(Lists.of(new ToggleStep(false)))));
        } else {
            add(items, AppLabels.MENU_AIRPLANE_ACTIVATE_TITLE, AppLabels.MENU_AIRPLANE_ACTIVATE_DESCRIPTION,
                    activity.viewModel()::toggleDevice);
        }
        ScreenCommand[] commands = {About.INSTANCE, FAQ.INSTANCE, Profile.INSTANCE, Exit.INSTANCE};
        StringKey[] labels = {AppLabels.MENU_APN_TITLE, AppLabels.MENU_APN_DESCRIPTION, AppLabels.MENU_NETWORK_TITLE,
                AppLabels.MENU_NETWORK_DESCRIPTION, AppLabels.MENU_BATTERY_TITLE, AppLabels.MENU_BATTERY_DESCRIPTION,
                AppLabels.MENU_CLEAN_APP_TITLE, AppLabels.MENU_CLEAN_APP_DESCRIPTION};
        // commands[i] pairs with labels[2i] as title and labels[2i + 1] as description, so i = 0
        // gives the APN pair with About and i = 3 the clean-app pair with Exit. The label array
        // must stay exactly twice as long as the command array.
        for (int i = 0; i < commands.length; i++) {
            // Copied to a local so each lambda captures its own command, since the loop counter is
            // not effectively final.
            ScreenCommand command = commands[i];
            add(items, labels[2 * i], labels[2 * i + 1], () -> new EventDispatcher(1, screenActions, ScreenActions.class,
                    "onMenuCommand", "onMenuCommand(Lcom/quatanix/presentation/ui/ScreenCommand;)V", 0, 0, 7).invoke(command));
        }
    }

    private void add(ArrayAdapter<CharSequence> items, StringKey title, StringKey description, Runnable action) {
        // A row shows the title and description on two lines, each formatted from ConfigStore when
        // fill runs.
        items.add(ConfigStore.get(title).formatted() + "\n" + ConfigStore.get(description).formatted());
        actions.add(action);
    }

    @Override
    public void onDestroy() {
        // The check covers an onCreate that never assigned the dialog; nulling it afterwards makes
        // getMenuDialog report no dialog.
        if (menuDialog != null) {
            menuDialog.dismiss();
        }
        menuDialog = null;
        super.onDestroy();
    }
}

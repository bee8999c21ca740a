/*
 * Shows a dialog of config names and applies the one tapped. observe shows the dialog once per
 * request the repository posts. onCreateDialog reads the repository's latest snapshot when the
 * dialog is built, and a tap writes the chosen id back to the same repository.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The config chooser (DtExecuteDialogConfig): the configs of the repository's snapshot (the server's, then this
 * device's) by name; the one tapped becomes the selected config (ConfigRepository.setConfigId, as DtSetConfig does).
 */
public final class ConfigChooserDialog extends DialogFragment {
    public static final String TAG = "config_chooser";

    /** Shows the chooser in [activity] for each request the repository posts while the activity is started. */
    public static void observe(FragmentActivity activity, ConfigRepository repository) {
        repository.configDialogRequests.observe(activity, event -> {
            // LiveData re-delivers its latest value to a new observer, so the consumed flag stops
            // one request from showing the dialog twice.
            if (event.consumed) {
                return;
            }
            event.consumed = true;
            // The fixed TAG lets the fragment manager find this dialog by that name.
            new ConfigChooserDialog().show(activity.getSupportFragmentManager(), TAG);
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The hosting activity must be MainActivity, or this cast throws ClassCastException.
        ConfigRepository repository = ((com.quatanix.presentation.ui.MainActivity) requireActivity()).configCatalog();
        ConfigSnapshot snapshot = (ConfigSnapshot) repository.snapshotState.getValue();
        List<ConfigModel> configs = new ArrayList<>();
        // A null snapshot leaves the list empty, so the dialog shows no items.
        if (snapshot != null) {
            // Stored items come first, then local ones; each must be a ConfigModel, or the cast
            // throws.
            for (Object item : snapshot.storedItems) {
                configs.add((ConfigModel) item);
            }
            for (Object item : snapshot.localItems) {
                configs.add((ConfigModel) item);
            }
        }
        // names[i] matches configs.get(i), so the tapped index which picks the right config
        // directly.
        CharSequence[] names = new CharSequence[configs.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = configs.get(i).getName();
        }
        // The list is captured when the dialog is built, so later snapshot changes do not update
        // an open dialog.
        return new AlertDialog.Builder(requireContext())
                .setItems(names, (dialog, which) -> repository.setConfigId(configs.get(which).getId()))
                .create();
    }
}

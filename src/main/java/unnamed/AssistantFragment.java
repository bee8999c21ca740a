/*
 * Fragment with no view that owns a dialog and connects three inputs to DialogController2: a
 * set-up call once created, show events from the status monitor's role requests, and states from
 * its own dismissRequests. The dialog's button goes through the host activity to the voice input
 * settings and then dismisses. onDialogDismissed marks the current show event consumed, and
 * onDestroy cancels a dialog that is still showing.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.quatanix.presentation.ui.MainActivity;

/**
 * Asks the user to make the app the device assistant. It has no view of its own: its dialog (set up by
 * DialogController2 kind 0) shows once per show request, the airplane monitor's role requests (an airplane toggle
 * while the role is not held, StatusMonitor.roleRequests), and closes on a DialogState that asks for it; the
 * dialog's button opens the voice input settings. MainActivity adds it (tag "assistant").
 */
public final class AssistantFragment extends Fragment {
    public LoadingDialogHolder dialog;
    /** Each event shows the dialog at most once: the airplane monitor's role requests. */
    public MutableLiveData<ConsumableEvent<Object>> showRequests = new MutableLiveData<>();
    public final MutableLiveData<DialogState> dismissRequests = new MutableLiveData<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is set up and given its button listener before it is stored in dialog and
        // before any controller runs.
        LoadingDialogHolder holder = new LoadingDialogHolder(requireContext(), DialogBinding.inflate(LayoutInflater.from(requireContext()), null));
        holder.setup();
        holder.setListener(v -> openVoiceInputSettings());
        dialog = holder;
        new DialogController2(this, 0).accept(null);
        // The view model's LiveData replaces the one from the field initializer; the activity must
        // be a MainActivity or the cast throws.
        showRequests = ((MainActivity) requireActivity()).viewModel().getToggles().statusMonitor.roleRequests;
        // Observing with the fragment as owner removes the observer on destroy, and LiveData
        // delivers its current value again on each start, which is why handled events are marked
        // consumed.
        showRequests.observe(this, event -> new DialogController2(this, 1).accept(event));
        dismissRequests.observe(this, state -> new DialogController2(this, 2).accept(state));
    }

    /** The button: the voice input settings, where the assistant app is chosen. */
    public final void openVoiceInputSettings() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).openVoiceInputSettings();
        }
        // The dialog is dismissed even when the activity is not a MainActivity, so the button
        // always closes it.
        dialog.dismiss();
    }

    /** A closed prompt counts its request as handled, so it does not come back when observed again. */
    public final void onDialogDismissed() {
        ConsumableEvent<Object> pending = showRequests.getValue();
        // A null value means no request has arrived yet, so there is nothing to mark.
        if (pending != null) {
            pending.consumed = true;
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling a dialog that is still showing at destroy keeps its window from outliving the
        // fragment.
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
        super.onDestroy();
    }
}

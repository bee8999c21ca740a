/*
 * Sets up a dialog fragment in two steps: onCreateView inflates a DialogBinding and keeps it, then
 * onViewCreated wires that binding. Message links become clickable, focus highlights go on the
 * icon and both buttons, and a LoadingDialogHolder is built over the binding with its extra
 * section hidden. The view model's status updates are then observed for the view's lifecycle. A
 * FlagHolder2 set to true is shared between the launched FlagCallback and the ActionCallback that
 * handles those updates. onDestroyView cancels the held dialog if it is still showing.
 */
package unnamed;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class AlertDialogFragment extends BaseDialogFragment {
    public LoadingDialogHolder dialog;
    public DialogBinding binding;
    /**
     * LazyThreadSafetyMode.NONE means no locking, so the first getValue() must not race across
     * threads; the view model is created on that first call.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, new ViewModelFactory(3, this), 4));

    @Override
    public final void onViewCreated(View view) {
        // Acts as a null check: a null view throws NullPointerException here.
        view.getClass();
        FlagHolder2 flagHolder = new FlagHolder2();
        flagHolder.value = true;
        DefaultScope dispatchersHolder = DispatchersHolder.DEFAULT;
        lifecycleScope.launch(dispatchersHolder, getViewLifecycleOwner(), new FlagCallback(flagHolder, 0));
        DialogBinding dialogBindingVar = this.binding;
        // The binding comes from onCreateView; if it is absent the rest of the setup is skipped,
        // but the FlagCallback job above is already launched.
        if (dialogBindingVar == null) {
            return;
        }
        LifecycleOwner2 lifecycleOwnerL = getViewLifecycleOwner();
        ((TextView) dialogBindingVar.message).setMovementMethod(LinkMovementMethod.getInstance());
        AppUtils.setFocusHighlight((ImageView) dialogBindingVar.icon);
        AppUtils.setFocusHighlight((AppCompatButton) dialogBindingVar.positiveButton);
        AppUtils.setFocusHighlight((AppCompatButton) dialogBindingVar.negativeButton);
        lifecycleScope.launch(dispatchersHolder, lifecycleOwnerL, new SwitchDispatcher(2, dialogBindingVar));
        LoadingDialogHolder dialogVar = new LoadingDialogHolder(requireContext(), dialogBindingVar);
        dialogVar.setup();
        ((LinearLayout) dialogVar.binding.extraSection).setVisibility(View.GONE);
        // Kept so onDestroyView can cancel it.
        this.dialog = dialogVar;
        Dispatcher2 dispatcher2 = ((MainViewModel2) this.viewModel.getValue()).status.updates;
        LifecycleOwner2 lifecycleOwnerL2 = getViewLifecycleOwner();
        ActionCallback action_callback = new ActionCallback(4, flagHolder, this);

        // Bound to the view's lifecycle owner, so updates are observed only while the view exists.
        dispatcher2.observe(lifecycleOwnerL2, new ObserverCallback(action_callback, 2));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        layoutInflater.getClass();
        // Stored in the field so onViewCreated can wire the same views.
        DialogBinding dialogBindingCVar = DialogBinding.inflate(layoutInflater, null);
        this.binding = dialogBindingCVar;
        LinearLayout linearLayout = (LinearLayout) dialogBindingCVar.root;
        if (linearLayout != null) {
            return linearLayout;
        }
        Checks.failWith("DialogBinding not available");
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        LoadingDialogHolder loadingDialog = this.dialog;
        // Only a dialog that exists and is still showing is cancelled.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            return;
        }
        loadingDialog.cancel();
    }
}

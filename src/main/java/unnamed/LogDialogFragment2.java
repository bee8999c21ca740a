/*
 * Fragment that builds its view from DialogBinding. When the view is created it wires focus
 * highlights, launches a coroutine on the main dispatcher, and keeps an InfoDialog in dialog for
 * later updates. Its state comes from a lazily created DialogViewModel, observed for the view
 * lifecycle next to a lifecycle observer, and both go through DialogUpdater. onDestroyView cancels
 * the dialog if it is still showing.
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

public final class LogDialogFragment2 extends BaseFragment implements DialogOwner, HostScreen {
    
    public DialogBinding binding;
    public InfoDialog dialog;
    
    /**
     * Created on the first getValue without locking (LazyThreadSafetyMode.NONE), so access must
     * stay on a single thread.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, 
        new ViewModelInitializer(this, new ViewModelFactory(1, this), 2));

    @Override
    public final void onViewCreated(View contentView) {
        // With no binding there is nothing to wire, so the method returns without creating the
        // dialog.
        if (binding == null) {
            return;
        }
        
        LifecycleOwner2 viewLifecycleOwner = getViewLifecycleOwner();
        ((TextView) binding.messageText).setMovementMethod(LinkMovementMethod.getInstance());
        AppUtils.setFocusHighlight((ImageView) binding.iconView);
        AppUtils.setFocusHighlight((AppCompatButton) binding.positiveButton);
        AppUtils.setFocusHighlight((AppCompatButton) binding.negativeButton);
        LifecycleScope.launch(
            DispatchersHolder.main, viewLifecycleOwner, 
            new SwitchDispatcher(2, binding));
        
        // The dialog reuses this fragment's binding. Its positive button is made visible and given
        // a DialogClickListener before the dialog is stored, so getLoadingDialog returns a fully
        // wired instance.
        InfoDialog infoDialog = new InfoDialog(requireContext(), binding);
        infoDialog.setListener(new ActionClickListener(2, this, infoDialog));
        DialogClickListener clickListener = new DialogClickListener(infoDialog, 1);
        View positiveButton = (AppCompatButton) infoDialog.binding.positiveButton;
        ViewUtils.setVisible(positiveButton, true);
        positiveButton.setOnClickListener(clickListener);
        dialog = infoDialog;
        
        ((DialogViewModel) viewModel.getValue()).state.observe(
            getViewLifecycleOwner(),
            new ObserverCallback(new DialogUpdater(this, 0), 1));
        LifecycleScope.observeLifecycle(getViewLifecycleOwner(), new DialogUpdater(this, 1));
    }
    
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container) {
        binding = DialogBinding.inflate(layoutInflater, null); // container is not used
        LinearLayout root = (LinearLayout) binding.root;
        if (root != null) {
            return root;
        }
        Failures.failState("DialogBinding not available");
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        
        // Cancelling here keeps a showing dialog from outliving the view whose binding it uses.
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }

    /** The dialog DialogUpdater fills in and shows. */
    @Override
    public final LoadingDialogHolder getLoadingDialog() {
        return dialog;
    }

    /** The dialog's view model, for ActionClickListener kind 2. */
    @Override
    public final kotlin.Lazy<Object> getViewModelLazy() {
        return viewModel;
    }
}

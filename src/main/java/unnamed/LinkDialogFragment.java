/*
 * A fragment that shows a dialog-style view with a clickable message, an icon and two buttons, and
 * reacts to scheduler status. onCreateView inflates and stores the binding. onViewCreated adds
 * focus highlights, launches a coroutine, builds a LoadingDialogHolder around the binding and
 * observes the view model's scheduler status. onDestroyView cancels the holder and drops both
 * references.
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

public final class LinkDialogFragment extends BaseFragment {
    public DialogBinding binding;
    public LoadingDialogHolder dialog;
    public final Lazy viewModel;
    public final Lazy sharedViewModel;

    /**
     * The first view model is lazy without locking, so it must be read first from a single thread,
     * which is what onViewCreated does. The other two lazies synchronize.
     */
    public LinkDialogFragment() {
        FragmentSupplier supplier = new FragmentSupplier(this, 0);
        ViewModelInitializer initializer = new ViewModelInitializer(this, supplier, 0);
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
        FragmentSupplier supplier2 = new FragmentSupplier(this, 1);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.sharedViewModel = LazyKt.lazy(mode, supplier2);
        LazyKt.lazy(mode, new FragmentSupplier(this, 2));
    }

    @Override
    public final void onViewCreated(View view) {
        view.getClass();
        DialogBinding dialogBinding = this.binding;
        if (dialogBinding != null) {
            LifecycleOwner2 lifecycleOwner2 = getViewLifecycleOwner();
            TextView textView = (TextView) dialogBinding.messageText;

            // LinkMovementMethod makes the link spans in the message text respond to taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());

            ImageView imageView = (ImageView) dialogBinding.icon;
            AppCompatButton button = (AppCompatButton) dialogBinding.primaryButton,
                    button2 = (AppCompatButton) dialogBinding.secondaryButton;

            AppUtils.setFocusHighlight(imageView);
            AppUtils.setFocusHighlight(button);
            AppUtils.setFocusHighlight(button2);

            LifecycleScope.launchWith(DispatchersHolder.dispatcher, lifecycleOwner2, new SwitchDispatcher(2, dialogBinding));
        }

        DialogBinding dialogBinding2 = this.binding;
        if (dialogBinding2 != null) {
            // The holder is built only when a binding exists; onCreateView either sets the binding
            // or throws.
            dialog = new LoadingDialogHolder(requireContext(), dialogBinding2);
        }

        Lazy lazyValue = this.viewModel;
        MainViewModel2 mainViewModel2 = (MainViewModel2) lazyValue.getValue();
        Dispatcher2 dispatcher = mainViewModel2.scheduler.status;
        LifecycleOwner2 owner2 = getViewLifecycleOwner();

        DialogStateHandler handler = new DialogStateHandler(this, 0);
        ObserverAdapter observer = new ObserverAdapter(handler, 0);

        // Scheduler status updates reach DialogStateHandler case 0 through ObserverAdapter, bound
        // to the view's lifecycle owner rather than the fragment's.
        dispatcher.observe(owner2, observer);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        layoutInflater.getClass();
        this.binding = DialogBinding.inflate(layoutInflater, viewGroup);
        LinearLayout linearLayout = (LinearLayout) this.binding.root;
        if (linearLayout != null) {
            return linearLayout;
        }
        // A null root cannot be returned as the fragment's view, so creation fails with an
        // IllegalState error.
        Errors.throwIllegalState("DialogBinding not available");
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        LoadingDialogHolder dialog = this.dialog;
        // The holder is cancelled only while it is showing. Both fields are then cleared, so a
        // destroyed view's binding and dialog are never reused, and the next onCreateView assigns
        // a fresh binding.
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
        this.dialog = null;
        this.binding = null;
    }
}

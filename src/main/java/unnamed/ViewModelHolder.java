/*
 * A fragment that shows a dialog layout. onCreateView inflates the binding. onViewCreated sets up
 * link clicks, focus highlights and a loading dialog, then subscribes DialogController kinds 0 to
 * 3 to a flow, shared state and two view-model event sources, all under the view lifecycle owner.
 * onDestroyView drops the binding, clears the settings store and cancels the dialog, so the
 * binding is only set between creation and destruction of the view.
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

public final class ViewModelHolder extends BaseFragment {
   public DialogBinding binding;
   public LoadingDialogHolder dialog;
   public boolean cancelable = true;
   /**
    * LazyThreadSafetyMode.NONE adds no synchronization, so a first access from two threads at once
    * could build the view model twice.
    */
   public final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, new ViewModelFactory(0, this), 1));
   /** The same view model, under the name DismissListener reads. */
   public final Lazy viewModel = viewModel$delegate;
   /** Whether the check-user dialog is on (the config's check_user; DialogController kind 0 keeps it). */
   public boolean checkUserEnabled;

   /** The dialog, under the name DialogController and EventDispatcher read. */
   public final LoadingDialogHolder getLoadingDialog() {
      return dialog;
   }

   @Override
   public final void onViewCreated(View view) {
      DialogBinding binding = this.binding;
      // If the binding is null, the loading dialog is not built, but the observers below are still
      // registered.
      if (binding != null) {
         LifecycleOwner2 owner = this.getViewLifecycleOwner();
         ((TextView)binding.messageText).setMovementMethod(LinkMovementMethod.getInstance());
         AppUtils.setFocusHighlight((ImageView)binding.icon);
         AppUtils.setFocusHighlight((AppCompatButton)binding.primaryButton);
         AppUtils.setFocusHighlight((AppCompatButton)binding.secondaryButton);
         LifecycleScope.collect(DispatchersHolder.INSTANCE, owner, new SwitchDispatcher(2, binding));
         LoadingDialogHolder loadingDialog = new LoadingDialogHolder(this.requireContext(), binding);
         ((LinearLayout)loadingDialog.holder.container).setVisibility(View.GONE);
         // The dismiss listener reports back to this holder, which still holds the dialog
         // reference until onDestroyView cancels it.
         loadingDialog.setOnDismissListener(new DismissListener(this));
         this.dialog = loadingDialog;
      }

      // Each DialogController kind is a separate reaction on this fragment, and every one is
      // registered against the view lifecycle owner.
      LifecycleScope.collect(DispatchersHolder.INSTANCE, this.getViewLifecycleOwner(), new DialogController(this, 0));
      SharedState state = SharedState.INSTANCE;
      LifecycleScope.observe(this.getViewLifecycleOwner(), new DialogController(this, 1));
      Lazy viewModel = this.viewModel$delegate;
      Dispatcher2 exchange = ((MainViewModel2)viewModel.getValue()).exchange;
      LifecycleOwner2 owner = this.getViewLifecycleOwner();
      DialogController controller = new DialogController(this, 2);
      // Kind 2 is wrapped in a ChangeObserver so it reacts to the view model's exchange events;
      // kind 3 below does the same for update-checker events.
      exchange.observe(owner, new ChangeObserver(controller, 0));
      Dispatcher2 updateEvents = ((MainViewModel2)viewModel.getValue()).updateChecker.events;
      LifecycleOwner2 updateOwner = this.getViewLifecycleOwner();
      DialogController updateController = new DialogController(this, 3);
      updateEvents.observe(updateOwner, new ChangeObserver(updateController, 0));
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      // The binding is stored before onViewCreated runs, which reads it to build the dialog.
      this.binding = DialogBinding.inflate(inflater, container);
      LinearLayout root = (LinearLayout)this.binding.root;
      if (root != null) {
         return root;
      }

      // Reached only if inflation produced no root view.
      throw new IllegalStateException("DialogBinding not available");
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // The binding is nulled after the superclass call, so code running later finds no views.
      this.binding = null;
      ((MainViewModel2)this.viewModel$delegate.getValue()).settingsStore.store.clear();
      LoadingDialogHolder loadingDialog = this.dialog;
      if (loadingDialog != null) {
         // The dialog field is not cleared here; the next onViewCreated replaces it with a new
         // dialog.
         loadingDialog.cancel();
      }

   }
}

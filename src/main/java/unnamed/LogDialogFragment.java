/*
 * Shows the log in a LoggerDialog that holds a RecyclerView, with close and clear buttons and
 * optional export and copy buttons. onCreateView inflates layout_logger and binds its views,
 * failing if any required view is missing. onViewCreated then puts the bound root into a new
 * dialog, attaches the list adapter, hooks each button to a LogActions case and launches two
 * coroutines. It also observes the view model's log entries and scheduler status. onDestroy
 * cancels the dialog if it is still showing.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class LogDialogFragment extends BaseFragment {

    /**
     * Built through LogAdapterProvider case 3, then read in onViewCreated and set as the
     * RecyclerView's adapter.
     */
    public final LazyValue adapter;
    public LoggerBinding binding;
    public LoggerDialog dialog;
    /**
     * An unsynchronized Kotlin lazy: onViewCreated reads it twice and receives the same cached
     * view model both times.
     */
    public final Lazy viewModel;

    public LogDialogFragment() {
        LogAdapterProvider adapterProvider = new LogAdapterProvider(3);
        this.adapter = new LazyValue(adapterProvider);
        ViewModelFactory instances = new ViewModelFactory(4, this);
        ViewModelInitializer instances2 = new ViewModelInitializer(this, instances, 5);
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, instances2);
    }

    /**
     * Each nested step reads the binding field again. If the field is null at that point, its else
     * branch throws the same uninitialized-property exception for "binding".
     */
    @Override
    public final void onViewCreated(View view) {
        view.getClass();
        Context context = requireContext();
        // The dialog is built from the context before the binding is checked, but it is stored in
        // the field only after its content view is set.
        LoggerDialog dialog = new LoggerDialog(context);
        LoggerBinding binding1 = this.binding;
        if (binding1 != null) {
            View rootView = (View) binding1.root;

            // getClass() acts as a null check, since setContentView needs a non-null view.
            rootView.getClass();
            dialog.setContentView(rootView);
            this.dialog = dialog;

            LoggerBinding binding2 = this.binding;
            if (binding2 != null) {
                RecyclerView recyclerView = (RecyclerView) binding2.logRecyclerView;
                requireContext();
                // The manager lays the rows out as a vertical list; a RecyclerView with no layout
                // manager displays nothing.
                LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
                recyclerView.setLayoutManager(layoutManager);

                LoggerBinding binding3 = this.binding;
                if (binding3 != null) {
                    ((RecyclerView) binding3.logRecyclerView).setAdapter((LogViewListener) this.adapter.getValue());

                    LoggerBinding binding4 = this.binding;
                    if (binding4 != null) {
                        // The close and clear buttons are required views, so they are wired
                        // without a null check. LogActions cases 0 to 3 select the action for each
                        // button.
                        CommonUtils.setOnClick((ImageView) binding4.closeLogButton, new LogActions(this, 0));

                        LoggerBinding binding5 = this.binding;
                        if (binding5 != null) {
                            CommonUtils.setOnClick((ImageView) binding5.clearLogButton, new LogActions(this, 1));

                            LoggerBinding binding6 = this.binding;
                            if (binding6 != null) {
                                // The export and copy buttons may be null in the binding, so each
                                // is wired only when present.
                                ImageView exportImage = (ImageView) binding6.exportLogButton;
                                if (exportImage != null) {
                                    CommonUtils.setOnClick(exportImage, new LogActions(this, 2));
                                }

                                LoggerBinding binding7 = this.binding;
                                if (binding7 != null) {
                                    ImageView copyImage = (ImageView) binding7.copyLogButton;
                                    if (copyImage != null) {
                                        CommonUtils.setOnClick(copyImage, new LogActions(this, 3));
                                    }

                                    ConfigStore configStore = ConfigStore.INSTANCE;
                                    LifecycleOwner2 lifecycleOwner2 = getViewLifecycleOwner();
                                    LogDialogCallback callback = new LogDialogCallback(this, 1);
                                    // Two coroutines start on each view creation: callback case 1
                                    // through plain launch, and case 2 on
                                    // DispatchersHolder.dispatcher.
                                    LifecycleScope.launch(lifecycleOwner2, callback);

                                    LifecycleOwner2 lifecycleOwner22 = getViewLifecycleOwner();
                                    LogDialogCallback callback2 = new LogDialogCallback(this, 2);
                                    LifecycleScope.launchWith(DispatchersHolder.dispatcher, lifecycleOwner22, callback2);

                                    Lazy lazyValue = this.viewModel;
                                    MainViewModel2 mainViewModel2 = (MainViewModel2) lazyValue.getValue();
                                    // Log entry updates reach LogDialogCallback case 3, and this
                                    // observer is tied to the view lifecycle owner, not the
                                    // fragment.
                                    Dispatcher2 dispatcher = mainViewModel2.logger.entries;
                                    LifecycleOwner2 owner2 = getViewLifecycleOwner();

                                    LogDialogCallback callback3 = new LogDialogCallback(this, 3);
                                    LogObserverAdapter logObserver = new LogObserverAdapter(callback3, 2);
                                    dispatcher.observe(owner2, logObserver);

                                    MainViewModel2 mainViewModel2b = (MainViewModel2) lazyValue.getValue();
                                    // Scheduler status updates reach LogDialogCallback case 0
                                    // through the same adapter type.
                                    Dispatcher2 schedulerDispatcher = mainViewModel2b.scheduler.status;
                                    LifecycleOwner2 owner2a = getViewLifecycleOwner();

                                    LogDialogCallback callback4 = new LogDialogCallback(this, 0);
                                    LogObserverAdapter schedulerObserver = new LogObserverAdapter(callback4, 2);
                                    schedulerDispatcher.observe(owner2a, schedulerObserver);

                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Inflates with no parent (root null, attach false), so the view gets no parent layout params;
     * the dialog becomes its parent in onViewCreated.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        layoutInflater.getClass();
        View view = layoutInflater.inflate(com.dtdomau.pro.R.layout.layout_logger, null, false);
        // id always holds the ID of the view being looked up, so a failed required lookup names
        // that view. For example, if the header is missing, id was set to R.id.header, and the
        // message ends with that ID's resource name.
        int id = com.dtdomau.pro.R.id.clearLogButton;
        ImageView clearLogButton = (ImageView) ViewLookup.findChild(view, com.dtdomau.pro.R.id.clearLogButton);
        if (clearLogButton != null) {
            id = com.dtdomau.pro.R.id.closeLogButton;
            ImageView closeLogButton = (ImageView) ViewLookup.findChild(view, com.dtdomau.pro.R.id.closeLogButton);
            if (closeLogButton != null) {
                // Copy and export buttons may be absent.
                ImageView copyLogButton = (ImageView) ViewLookup.findChild(view, com.dtdomau.pro.R.id.copyLogButton);
                ImageView exportLogButton = (ImageView) ViewLookup.findChild(view, com.dtdomau.pro.R.id.exportLogButton);
                id = com.dtdomau.pro.R.id.header;
                // The header is checked only for presence and is not kept in the binding.
                if (ViewLookup.findChild(view, com.dtdomau.pro.R.id.header) != null) {
                    id = com.dtdomau.pro.R.id.logRecyclerView;
                    RecyclerView logRecyclerView = (RecyclerView) ViewLookup.findChild(view, com.dtdomau.pro.R.id.logRecyclerView);
                    if (logRecyclerView != null) {
                        id = com.dtdomau.pro.R.id.loggerCard;
                        CardView loggerCard = (CardView) ViewLookup.findChild(view, com.dtdomau.pro.R.id.loggerCard);
                        if (loggerCard != null) {
                            id = com.dtdomau.pro.R.id.loggerTitleText;
                            TextView loggerTitleText = (TextView) ViewLookup.findChild(view, com.dtdomau.pro.R.id.loggerTitleText);
                            if (loggerTitleText != null) {
                                // The copy and export buttons are passed through even when they
                                // are null.
                                this.binding = new LoggerBinding(view, clearLogButton, closeLogButton, copyLogButton, exportLogButton, logRecyclerView, loggerCard, loggerTitleText);
                                view.getClass();
                                return view;
                            }
                        }
                    }
                }
            }
        }
        // Any failed required lookup ends here; getResourceName turns the int ID into its resource
        // name for the message.
        Errors.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * The dialog is cancelled here in onDestroy, not in onDestroyView, and only while it is
     * showing; the binding and dialog fields stay set.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        Dialog dialog = this.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }
}

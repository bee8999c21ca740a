/*
 * Bundles many unrelated roles into one class: the int type chosen at construction says which role
 * an instance plays, and value holds the object that role works on. Each method casts value to
 * what it expects, such as a crash task for then, a menu presenter for the menu callbacks, a
 * connection planner for find, a fragment registry for onEvent and a RecyclerView for the position
 * helpers. Calling a method on an instance built for another role therefore fails with
 * ClassCastException. The int constructor creates a default value per type, and build switches on
 * type to pick a loader.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.profileinstaller.ProfileInstallReceiver;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicLong;

public final class ServiceHost implements MenuCallback, TaskContinuation, ConnectionFinder, LoaderFactory,
        ValueSource, EventListener, InstallResultCallback, ValueCallback {
    /**
     * Role selector fixed at construction; build switches on it, and it decides which cast of
     * value a caller may rely on.
     */
    public final int type;
    /**
     * The role's working object; within this class it changes after construction only in
     * takeInputStream, which nulls it.
     */
    public Object value;
    /** Type 21 (the web bridges' host): its view model, the value it holds. */
    public MainViewModel2 viewModel;

    /**
     * Stores type and value as given, with no check that the value suits the type's role.
     */
    public ServiceHost(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    /**
     * Crash-time continuation: value must be the CrashHandlerTask stored by the (CrashHandlerTask,
     * String) constructor, and the incoming value is the loaded AppSettings.
     */
    @Override
    public PendingTask then(Object value) {
        CrashHandlerTask instance = ((CrashHandlerTask) this.value);

        AppSettings data = (AppSettings) value;
        CrashController sender = instance.controller;
        // With settings present, returns a task that waits on both the app-exception event logging
        // and the report sending; null settings only log a warning and yield an already completed
        // task whose result is null.
        if (data != null) {
            return TaskUtils.whenAllTasks(Arrays
                    .asList(new PendingTask[] { CrashController.logAppExceptionEvents(sender),
                            sender.reportCoordinator.sendReports(null, (WorkerExecutor) sender.worker.executor) }));
        } else {
            Log.w("FirebaseCrashlytics",
                    "Received null app settings, cannot send reports at crash time.", null);
            return TaskUtils.forResult(null);
        }
    }

    /**
     * Returns false without forwarding when the opened menu is the presenter's own menu; any other
     * menu must be a SubMenuModel with a non-null menuItem, or the cast or getClass call throws
     * before the callback is asked.
     */
    @Override
    public boolean onOpenSubMenu(MenuModel value) {
        final Object instance0 = this.value;
        MenuPresenter instance = (MenuPresenter) instance0;

        if (value != instance.menu) {
            ((SubMenuModel) value).menuItem.getClass();

            MenuCallback instance2 = instance.callback;
            if ((instance2) != null) {
                return instance2.onOpenSubMenu(value);
            }
            return false;
        }

        return false;
    }

    /**
     * When a submenu closes, its root menu is closed first so the whole chain shuts; the
     * presenter's callback, if set, is told in every case.
     */
    @Override
    public void onCloseMenu(MenuModel value, boolean fromUnused) {
        final Object instance0 = this.value;

        if ((value instanceof SubMenuModel)) {
            ((SubMenuModel) value).parentMenu.getRootMenu().close(false);
        }
        MenuCallback instance2 = ((MenuPresenter) instance0).callback;
        if ((instance2) != null) {
            instance2.onCloseMenu(value, fromUnused);
        }
    }

    // Tries planned routes until one connects, the call is canceled or no routes remain.
    @Override
    public PooledConnection find() {
        try {
            IOException error = null;
            // The cancel flag is rechecked before each planning round, so a cancel stops further
            // attempts but not one already in progress.
            while (!((ConnectionPlanner) value).call.canceled) {
                try {
                    ConnectPlan first = ((ConnectionPlanner) value).plan();

                    {
                        ConnectPlan result = first;
                        // A plan that is already ready skips connecting and succeeds at once.
                        if (!result.isReady()) {
                            // The TLS step runs only when the TCP step returns neither a next plan
                            // nor an error.
                            ConnectOutcome pair = result.connectTcp();
                            ConnectPlan result2 = pair.nextPlan;

                            if (pair.nextPlan == null && pair.throwable == null) {
                                pair = result.connectTlsEtc();
                                result2 = pair.nextPlan;
                            }

                            // An error ends this attempt, a returned follow-up plan is pushed to
                            // the front of deferredPlans for a later round, and no error with no
                            // follow-up means the connection is up.
                            Throwable throwable = pair.throwable;
                            if (throwable != null) {
                                throw throwable;
                            } else if (result2 != null) {
                                ((ConnectionPlanner) value).deferredPlans.addFirst(result2);
                            } else {
                                return result.handleSuccess();
                            }
                        } else {
                            return result.handleSuccess();
                        }
                    }
                } catch (IOException e) {
                    // The first failure becomes the one thrown and later ones are attached to it
                    // as suppressed; for example, if three routes fail and none remains, the first
                    // IOException is thrown carrying the other two.
                    if (error == null) {
                        error = e;
                    } else {
                        Checks.addSuppressed(error, e);
                    }
                    if (!((ConnectionPlanner) value).hasNext(null)) {
                        throw error;
                    }
                }
            }
            // Reached only once the call is canceled.
            Guards.fail("Canceled");
            return null;
        } catch (Throwable thrown) {
            // Every throwable, including the collected IOException, is rethrown unchanged even
            // though find declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Delivers an activity result to the fragment that launched the most recent pending request;
     * the request leaves the queue even when no fragment matches, and a warning is logged for an
     * unknown fragment or an empty queue.
     */
    @Override
    public void onEvent(Object value) {
        ActivityResult result = (ActivityResult) value;
        FragmentRegistry inst = (FragmentRegistry) this.value;
        PendingLaunch requestedPendingActivityResult = (PendingLaunch) inst.pendingResults.pollLast();
        if (requestedPendingActivityResult != null) {
            String who = requestedPendingActivityResult.who;
            int requestCode = requestedPendingActivityResult.requestCode;
            FragmentItem target = inst.fragmentStore.findByWho(who);
            if (target != null) {
                target.onActivityResult(requestCode, result.getResultCode(), result.getData());
                return;
            }
            Log.w("FragmentManager",
                    "Activity result delivered for unknown Fragment " + who);
            return;
        }
        Log.w("FragmentManager", "No Activities were started for result for " + this);
    }

    /**
     * Ignores every value.
     */
    @Override
    public void onValue(Object value) {
    }

    /**
     * Hands the stream over once: value is nulled, so a second call returns null and the caller
     * owns the stream.
     */
    public InputStream takeInputStream() {
        InputStream result = (InputStream) value;
        value = null;
        return result;
    }

    /**
     * Returns a parser to the pool held in value after dropping its data references; synchronized
     * serializes access to the shared ArrayDeque.
     */
    public synchronized void release(HeaderParser parser) {
        parser.rawData = null;
        parser.header = null;
        ((ArrayDeque) value).offer(parser);
    }

    /**
     * Writes a message as a protobuf group: a start-group tag (wire type 3), the message body,
     * then an end-group tag (wire type 4) under the same field number.
     */
    public void writeTo(int fieldId, Object messageInfoValue, ProtoSchema messageInfo)
            throws IOException {
        CodedOutput output = (CodedOutput) value;
        ProtoMessage message = (ProtoMessage) messageInfoValue;
        output.writeTag(fieldId, 3);
        // output.wrapper is this host, set by the CodedOutput constructor, so nested messages are
        // written back through this same object.
        messageInfo.writeTo(message, output.wrapper);
        output.writeTag(fieldId, 4);
    }

    /**
     * Logs the installer result under its constant name and records the code on the
     * ProfileInstallReceiver held in value; an unmapped code such as 9 logs an empty message, yet
     * the code is still recorded.
     */
    @Override
    public void onResultCode(int result, Object extraInfo) {
        final Object object0 = value;

        String tag = "ProfileInstaller";

        String resCode;
        switch (result) {
            case 1:
                resCode = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                resCode = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                resCode = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                resCode = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                resCode = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                resCode = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                resCode = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                resCode = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                resCode = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                resCode = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                resCode = "";
        }

        // Codes 6, 7 and 8 go to the error log with extraInfo cast to Throwable, so extraInfo must
        // be null or a Throwable there; for example 7 logs RESULT_IO_EXCEPTION at error level,
        // while 1 logs RESULT_INSTALL_SUCCESS at debug level.
        switch (result) {
            case 6:
            case 7:
            case 8:
                Log.e(tag, resCode, (Throwable) extraInfo);
                break;
            default:
                Log.d(tag, resCode);
        }

        ((ProfileInstallReceiver) object0).setResultCode(result);
    }

    /**
     * Marks every holder whose position lies in the half-open range from positionStart to
     * positionStart + itemCount as updated, both for attached children and for the recycler's
     * cached views.
     */
    public void markRangeUpdated(int positionStart, int itemCount) {
        RecyclerView rv = ((RecyclerView) value);
        int childCount = rv.q.getAllChildCount();
        // Exclusive end: positionStart 3 with itemCount 2 covers positions 3 and 4 only.
        int positionEnd = positionStart + itemCount;
        for (int i = 0; i < childCount; i++) {
            View view = rv.q.getAllChildAt(i);
            ItemHolder holder = RecyclerView.I(view);
            // Ignored holders are left untouched; matching attached ones get flags 2 and 1024 and
            // have their layout insets marked dirty.
            if (holder != null && !holder.shouldIgnore()) {
                int pos = holder.position;
                if (pos >= positionStart && pos < positionEnd) {
                    holder.addFlags(2);
                    holder.addFlags(1024);
                    ((ItemLayoutParams) view.getLayoutParams()).insetsDirty = true;
                }
            }
        }
        ViewRecycler recycler = rv.d;
        ArrayList cache = recycler.cachedViews;
        int cacheCount = cache.size();
        // Matching cached holders get flag 2 and are recycled; the cache is walked from the end so
        // that, should recycling remove an entry, the entries still to visit keep their indices.
        for (int i = cacheCount - 1; i >= 0; i--) {
            ItemHolder holder = (ItemHolder) cache.get(i);

            if (holder != null) {
                int pos = holder.position;
                if (pos >= positionStart && pos < positionEnd) {
                    holder.addFlags(2);
                    recycler.recycleCachedViewAt(i);
                }
            }
        }
        rv.s0 = true;
    }

    /**
     * Finds the attached, non-removed holder at position, preferring one whose view is not hidden;
     * a hidden match is set aside, and if several match the last one is kept.
     */
    public ItemHolder findViewHolderForPosition(int position) {
        RecyclerView rv = ((RecyclerView) value);
        int childCount = rv.q.getAllChildCount();
        ItemHolder hidden = null;
        for (int i = 0; i < childCount; i++) {
            ItemHolder holder = RecyclerView.I(rv.q.getAllChildAt(i));
            if (holder != null) {
                if (!holder.isRemoved() && holder.position == position) {
                    ChildTracker helper = rv.q;
                    View view = holder.itemView;
                    if (!((ArrayList) helper.hiddenViews).contains(view)) {
                        return holder;
                    }
                    hidden = holder;
                }
            }
        }
        // The hidden candidate is rechecked and returned only if its view has left the hidden
        // list; otherwise the result is null.
        if (hidden != null) {
            ChildTracker helper = rv.q;
            View view = hidden.itemView;
            if (!((ArrayList) helper.hiddenViews).contains(view)) {
                return hidden;
            }
            if (RecyclerView.K0) {
                Log.d("RecyclerView",
                        "assuming view holder cannot be find because it is hidden");
            }
        }
        return null;
    }

    /**
     * Updates holder positions after an item moves: the moved item takes the index to, and every
     * item in between shifts one step toward the gap it left.
     */
    public void offsetPositionRecordsForMove(int from, int to) {
        RecyclerView rv = ((RecyclerView) value);
        int childCount = rv.q.getAllChildCount();
        int inBetweenOffset;
        int start;
        int end;
        // For from 2 and to 5 the range is 2 to 5 inclusive: the holder at 2 becomes 5 and holders
        // at 3, 4, 5 become 2, 3, 4; for from 5 and to 2, holder 5 becomes 2 and holders 2 to 4
        // become 3 to 5.
        if (from < to) {
            start = from;
            end = to;
            inBetweenOffset = -1;
        } else {
            start = to;
            end = from;
            inBetweenOffset = 1;
        }

        for (int i = 0; i < childCount; i++) {
            ItemHolder holder = RecyclerView.I(rv.q.getAllChildAt(i));
            if (holder != null) {
                int position = holder.position;
                if (position >= start && position <= end) {
                    if (RecyclerView.K0) {
                        Log.d("RecyclerView", "offsetPositionRecordsForMove attached child " + i
                                + " holder " + holder);
                    }
                    if (holder.position == from) {
                        holder.offsetPosition(to - from, false);
                    } else {
                        holder.offsetPosition(inBetweenOffset, false);
                    }
                    rv.o0.structureChanged = true;
                }
            }
        }
        ViewRecycler recycler = rv.d;
        ArrayList cache = recycler.cachedViews;
        // The range is recomputed with the same values for the cached views, which get the same
        // offsets but raise no structure-change flag.
        if (from < to) {
            start = from;
            end = to;
            inBetweenOffset = -1;
        } else {
            end = from;
            start = to;
            inBetweenOffset = 1;
        }

        int cacheCount = cache.size();
        for (int i = 0; i < cacheCount; i++) {
            ItemHolder holder = ((ItemHolder) cache.get(i));
            if (holder != null) {
                int position = holder.position;
                if (position >= start && position <= end) {
                    if (position == from) {
                        holder.offsetPosition(to - from, false);
                    } else {
                        holder.offsetPosition(inBetweenOffset, false);
                    }
                    if (RecyclerView.K0) {
                        Log.d("RecyclerView",
                                "offsetPositionRecordsForMove cached child " + i + " holder "
                                        + holder);
                    }
                }
            }
        }
        rv.requestLayout();
        rv.r0 = true;
    }

    /**
     * Shifts every holder at or after positionStart by itemCount; for an insert of 3 at 5, a
     * holder at 5 moves to 8 while one at 4 stays.
     */
    public void offsetPositionRecordsForInsert(int positionStart, int itemCount) {
        RecyclerView rv = ((RecyclerView) value);
        int childCount = rv.q.getAllChildCount();

        for (int i = 0; i < childCount; i++) {
            View view = rv.q.getAllChildAt(i);
            ItemHolder holder = RecyclerView.I(view);
            // Ignored attached holders are skipped, and each shifted attached holder sets the
            // structure-change flag; cached holders below are shifted without the ignore check.
            if (holder != null && !holder.shouldIgnore() && holder.position >= positionStart) {
                if (RecyclerView.K0) {
                    Log.d("RecyclerView", "offsetPositionRecordsForInsert attached child " + i
                            + " holder " + holder + " now at position "
                            + (holder.position + itemCount));
                }
                holder.offsetPosition(itemCount, false);
                rv.o0.structureChanged = true;
            }
        }

        ViewRecycler recycler = rv.d;
        ArrayList cache = recycler.cachedViews;
        int cacheCount = cache.size();

        for (int i = 0; i < cacheCount; i++) {
            ItemHolder holder = (ItemHolder) cache.get(i);
            if (holder != null && holder.position >= positionStart) {
                if (RecyclerView.K0) {
                    Log.d("RecyclerView", "offsetPositionRecordsForInsert cached " + i
                            + " holder " + holder + " now at position "
                            + (holder.position + itemCount));
                }
                holder.offsetPosition(itemCount, false);
            }
        }

        rv.requestLayout();
        rv.r0 = true;
    }

    /**
     * Forwards one adapter operation by its command code: 1 to onItemsAdded, 2 to onItemsRemoved,
     * 4 to onItemsUpdated, 8 to onItemsMoved; any other code is dropped.
     */
    public void dispatchUpdate(AdapterUpdate op) {
        final Object object0 = value;
        int cmd = op.cmd;

        {
            RecyclerView rv = (RecyclerView) object0;
            if (cmd != 1) {
                if (cmd != 2) {
                    if (cmd != 4) {
                        if (cmd != 8)
                            return;
                        rv.x.onItemsMoved(op.positionStart, op.itemCount);
                    } else {
                        rv.x.onItemsUpdated(op.positionStart, op.itemCount);
                    }
                } else {
                    rv.x.onItemsRemoved(op.positionStart, op.itemCount);
                }
            } else {
                rv.x.onItemsAdded(op.positionStart, op.itemCount);
            }
        }
    }

    /**
     * Exposes the planner that find works on; valid only when value holds a ConnectionPlanner.
     */
    @Override
    public ConnectionPlanner getPlanner() {
        return ((ConnectionPlanner) value);
    }

    @Override
    public void onDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Type 5 host; getClass acts as a null check, so a null argument throws NullPointerException
     * before anything is stored.
     */
    public ServiceHost(AppComponent value) {
        type = 5;
        value.getClass();
        this.value = value;
    }

    /**
     * Type 21 host; after the same null check the view model is stored both as value and in
     * viewModel.
     */
    public ServiceHost(MainViewModel2 value) {
        type = 21;
        value.getClass();
        this.value = value;
        this.viewModel = value;
    }

    /**
     * Type 10 builds a ConverterLoader over the DataConverter the int constructor creates for 10,
     * and type 17 an OpenerLoader over its FileOpener; every other type must hold Resources,
     * paired with the Uri-to-InputStream loader taken from instance.
     */
    @Override
    public DataLoader build(ConfigHolder3 instance) {

        switch (this.type) {
            case 10:
                return new ConverterLoader(1, ((DataConverter) value));
            case (int) (17):
                return new OpenerLoader(((FileOpener) value));
            default:
                ResourceIdLoader multiFactory = new ResourceIdLoader((Resources) value,
                        instance.getLoader(Uri.class, InputStream.class));
                return multiFactory;
        }
    }

    /**
     * Type 8 host; rejects a null output, then points output.wrapper back at this host so writeTo
     * can pass it on to nested writes.
     */
    public ServiceHost(CodedOutput output) {
        type = 8;
        Preconditions2.checkNotNull("output", output);
        this.value = output;
        output.wrapper = this;
    }

    /**
     * Type 14 host; the bound object must not be null.
     */
    public ServiceHost(BoundObject value) {
        type = 14;
        Checks.requireNotNull("object", value);
        this.value = value;
    }

    /**
     * Type 16 host; value is a read-only shallow copy, so later changes to map.map are not seen
     * through it.
     */
    public ServiceHost(MapHolder map) {
        type = 16;
        value = Collections.unmodifiableMap(new HashMap(map.map));
    }

    /**
     * Type 9 host used by then; only the task is kept.
     */
    public ServiceHost(CrashHandlerTask controller, String id) {
        type = 9;
        value = controller;
    }

    /**
     * Type 19 host wrapping the context in a new ContextInstaller.
     */
    public ServiceHost(Context context) {
        type = 19;
        ContextInstaller installer = new ContextInstaller(context, 1);
        value = installer;
    }

    /**
     * Type 12 host wrapping the view in a new TextViewEmojiHelper.
     */
    public ServiceHost(TextView view) {
        type = 12;
        value = new TextViewEmojiHelper(view);
    }

    static {
        // Runs before any constructor, so the int constructor's cases 1 and 2 find both defaults
        // set.
        defaultSettings = new InfoFactories(1);
        defaultHolder = new FlagProvider(19);
    }

    /**
     * Volatile, so a value written by one thread is seen by readers on other threads.
     */
    public static volatile ServiceHost instance;
    public static final InfoFactories defaultSettings;
    public static final FlagProvider defaultHolder;

    /**
     * Picks a starting value per type: types not listed get an empty HashSet, and 22 leaves value
     * null.
     */
    public ServiceHost(int i) {
        type = i;

        switch (type) {
            default:
                value = new HashSet();
                break;

            case 22:
                break;

            case 28:
                value = new AtomicLong();
                break;

            case 7:
                value = new ArrayDeque(0);
                break;

            case 17:
                value = new FileOpener(21);
                break;

            case 1:
                InfoFactory i3;
                Class convertedClass = ProtoClassRefs.messageClass;

                // Uses the descriptor-based factory when the full protobuf runtime is present.
                try {
                    // Any failure here, such as the class being absent, falls back to
                    // defaultSettings, so the factory array below always has two entries.
                    Class descriptorMessageInfoFactory = Class
                            .forName("com.google.protobuf.DescriptorMessageInfoFactory");
                    i3 = (InfoFactory) descriptorMessageInfoFactory.getDeclaredMethod("getInstance")
                            .invoke(null);
                } catch (Exception e) {
                    i3 = ServiceHost.defaultSettings;
                }

                InfoFactory i2 = i3;
                InfoFactory generated = InfoFactories.generatedFactory;
                // Array order is the generated factory first, then the one chosen above.
                InfoFactory[] factories = new InfoFactory[] { generated, i2 };

                CompositeInfoFactory compositeFactory = new CompositeInfoFactory();
                compositeFactory.factories = factories;
                Charset charset = ProtoCharsets.charset;
                value = compositeFactory;
                break;

            case 10:
                value = new DataConverter(10);
                break;

            case 2:
                int l = ProtoRuntime.mode;

                // Type 2 combines the default native-process factory and defaultHolder, in that
                // order.
                MessageFactory[] n = new MessageFactory[] {
                        NativeProcessUtils.defaultFactory, ServiceHost.defaultHolder };

                LocationTaskAdapter compositeMessageFactory = new LocationTaskAdapter(1, n);
                value = compositeMessageFactory;
                break;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked after erasure, so the compiler accepts throwing any
        // Throwable; the RuntimeException return type only lets callers write throw
        // sneakyThrow(x), as nothing is ever returned.
        throw (T) thrown;
    }

}

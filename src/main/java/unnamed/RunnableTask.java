/*
 * Bundles many unrelated deferred actions into one Runnable: kind picks a branch of run(), and
 * target holds the object that branch casts and acts on. The branches include a task-queue worker
 * loop, reference-queue cleanup, closing a frame sink and socket, list auto-scrolling,
 * RecyclerView pending-animation scheduling, channel idle and shutdown steps, retrying-stream
 * callbacks and menu rebuilding, plus several branches that forward to one call. Each instance
 * performs only the action fixed at construction, and a target of the wrong type for its kind
 * fails with ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class RunnableTask implements Runnable {

    // selects which action run() performs
    public final int kind;
    /**
     * Cast in run() to whatever type the kind's branch expects, and the constructors do not check
     * it.
     */
    public final Object target;

    /**
     * Fixes kind to 4, the branch that checks the holder's channel has been shut down.
     */
    public RunnableTask(ChannelHolder holder, ResolutionResult status) {
        kind = 4;
        this.target = holder;
    }

    /**
     * Runs tasks from the TaskQueue target one after another on the current thread until
     * awaitNextTask returns null. Each task runs with its own name as the thread name, and when
     * FINE logging is enabled its start, finish or failure is logged with timings. On any
     * throwable the current task is finished with -1 and false, an InterruptedException restores
     * the interrupt flag, and other throwables are rethrown. The thread's original name is
     * restored on every exit after the first task is taken.
     */
    private final void drainTaskQueue() {
        try {
            TaskQueue taskQueue = (TaskQueue) this.target;
            Task2 task;
            synchronized (taskQueue) {
                // Counts this drain under the queue lock, in the same block that takes the first
                // task.
                taskQueue.runCount++;
                // gets the next task
                task = taskQueue.awaitNextTask();
            }
            if (task == null) {
                return;
            }
            Thread threadCurrentThread = Thread.currentThread();
            String name = threadCurrentThread.getName();
            // Set by every break below, and the code after the loop is reached only through such a
            // break.
            Throwable failure;
            while (true) {
                Logger logger;
                TaskContext taskContext;
                boolean loggable;
                long nanoTime;
                try {
                    threadCurrentThread.setName(task.name);
                    logger = ((TaskQueue) this.target).logger;
                    taskContext = task.context;
                    taskContext.getClass();
                    loggable = logger.isLoggable(Level.FINE);
                    if (loggable) {
                        // start time
                        nanoTime = System.nanoTime();
                        TaskLogUtil.log(logger, task, taskContext, "starting");
                    } else {
                        // -1 means no start time was taken, and it is read only when loggable is
                        // true.
                        nanoTime = -1L;
                    }
                } catch (Throwable th) {
                    failure = th;
                    break;
                }
                long delayNanos;
                try {
                    // The long returned by runOnce is handed to finishTask as this task's delay.
                    delayNanos = task.runOnce();
                } catch (Throwable th) {
                    if (loggable) {
                        try {
                            TaskLogUtil.log(logger, task, taskContext,
                                    "failed a run in " + TaskLogUtil.formatDuration(System.nanoTime() - nanoTime));
                        } catch (Throwable th2) {
                            failure = th2;
                            break;
                        }
                    }
                    failure = th;
                    break;
                }
                if (loggable) {
                    try {
                        TaskLogUtil.log(logger, task, taskContext,
                                "finished run in " + TaskLogUtil.formatDuration(System.nanoTime() - nanoTime));
                    } catch (Throwable th) {
                        failure = th;
                        break;
                    }
                }
                Task2 nextTask;
                try {
                    TaskQueue queue = (TaskQueue) this.target;
                    synchronized (queue) {
                        // Finishing the current task and taking the next happen in one
                        // synchronized block, so the queue cannot change between them.
                        TaskQueue.finishTask(queue, task, delayNanos, true);
                        nextTask = queue.awaitNextTask();
                    }
                } catch (Throwable th) {
                    failure = th;
                    break;
                }
                if (nextTask == null) {
                    threadCurrentThread.setName(name);
                    return;
                }
                task = nextTask;
            }
            try {
                TaskQueue queue = (TaskQueue) this.target;
                synchronized (queue) {
                    // -1 and false report the failed task, unlike the success path above, which
                    // passes the task's delay and true.
                    TaskQueue.finishTask(queue, task, -1L, false);
                }
                // An interrupt is absorbed and its flag set again, and any other throwable
                // propagates through rethrow.
                if (!(failure instanceof InterruptedException)) {
                    throw failure;
                }
                Thread.currentThread().interrupt();
            } finally {
                threadCurrentThread.setName(name);
            }
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave a method that declares none.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    // This case returns only when interrupted. It blocks on the reference queue and
                    // passes each dequeued reference to clearReference.
                    NetworkProbe2 probe = (NetworkProbe2) this.target;
                    while (true) {
                        try {
                            while (true) {
                                // remove() blocks until a reference is enqueued, and the cast
                                // requires every queued reference to be a WeakRequestRef.
                                probe.clearReference((WeakRequestRef) ((ReferenceQueue) probe.referenceQueue).remove());
                            }
                        } catch (InterruptedException e) {
                            // The interrupt flag is set again and the task stops.
                            Thread.currentThread().interrupt();
                            return;
                        }
                    }
                }
            case 1:
                {
                    // Flushes any buffered bytes, closes the sink, then closes the socket. Each
                    // step has its own try, so a failure is reported to the transport and the
                    // later steps still run.
                    AsyncFrameSink frameSink = (AsyncFrameSink) this.target;
                    HttpClientTransport transport = frameSink.transport;
                    try {
                        // lets the IOException handler compile when the calls declare no checked exception
                        if (false) {
                            throw (IOException) null;
                        }
                        FrameSink sink = frameSink.sink;
                        if (sink != null) {
                            Buffer2 buffer = frameSink.buffer;
                            long size = buffer.size;
                            // An empty buffer skips the write, and the sink is still closed below.
                            if (size > 0L) {
                                sink.write(size, buffer);
                            }
                        }
                    } catch (IOException e) {
                        transport.onException(e);
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        FrameSink sink = frameSink.sink;
                        if (sink != null) {
                            sink.close();
                        }
                    } catch (IOException e2) {
                        transport.onException(e2);
                    }
                    try {
                        Socket socket = frameSink.socket;
                        if (socket != null) {
                            socket.close();
                        }
                    } catch (IOException e3) {
                        transport.onException(e3);
                    }
                    return;
                }
            case 2:
                {
                    // Runs one animation frame of auto-scrolling: while animating, it scrolls the
                    // list by a step and reposts itself. It stops once the ramp-down has ended or
                    // shouldAnimate() returns false.
                    ListAutoScroller autoScroller = (ListAutoScroller) this.target;
                    DropDownList view = autoScroller.view;
                    ScrollRamp scroller = autoScroller.scroller;
                    if (autoScroller.animating) {
                        // On the first frame after a reset, the ramp restarts at the current time
                        // with no stop time and a stopValue of 0.5.
                        if (autoScroller.needsReset) {
                            autoScroller.needsReset = false;
                            long now = scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                            scroller.stopTime = -1L;
                            scroller.lastTime = now;
                            scroller.stopValue = 0.5F;
                        }
                        // stopTime is positive only after a stop was recorded, and scrolling ends
                        // rampDownDuration ms after it.
                        if (scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration
                                || !autoScroller.shouldAnimate()) {
                            autoScroller.animating = false;
                        } else {
                            if (autoScroller.needsCancel) {
                                autoScroller.needsCancel = false;
                                long uptimeMillis;
                                // action 3 is MotionEvent.ACTION_CANCEL
                                MotionEvent event = MotionEvent.obtain(uptimeMillis = SystemClock.uptimeMillis(),
                                        uptimeMillis, 3, 0.0F, 0.0F, 0);
                                view.onTouchEvent(event);
                                event.recycle();
                            }
                            if (scroller.lastTime != 0L) {
                                long currentTime = AnimationUtils.currentAnimationTimeMillis();
                                float value = scroller.valueAt(currentTime);
                                long elapsed = currentTime - scroller.lastTime;
                                scroller.lastTime = currentTime;
                                // value*4 - 4*value² equals 4v(1-v), which is 0 at v=0 and v=1 and
                                // peaks at 1 when v=0.5. For example, 16 ms elapsed, value 0.5 and
                                // targetVelocity 2 give 16*1*2 = 32 pixels, truncated toward zero.
                                int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * scroller.targetVelocity);
                                autoScroller.listView.scrollListBy(delta);
                                WeakHashMap animatorMap = ViewHelpers.animatorMap;
                                // Reposting this same runnable drives the next frame until one of
                                // the stop conditions above clears animating.
                                view.postOnAnimation(this);
                            } else {
                                // A lastTime of 0 means the ramp was never started, and this is
                                // treated as a failure.
                                Failures.fail("Cannot compute scroll delta before calling start()");
                            }
                        }
                    }
                    return;
                }
            case 3:
                ((DeferredTaskHost) this.target).delegate.runPending();
                return;
            case 4:
                // Asserts that the holder's parent channel has its shutdown flag set.
                Checks.checkState("Channel must have been shut down",
                        ((ChannelImpl) ((ChannelHolder) this.target).parent.channel).shutdown.get());
                return;
            case 5:
                ((RunnableHolder) this.target).delegate.dispatch();
                return;
            case 6:
                {
                    DialogHostFragment fragment = (DialogHostFragment) this.target;
                    fragment.dismissListener.onDismiss(fragment.dialog);
                    return;
                }
            case 7:
                {
                    DropDownList list = (DropDownList) this.target;
                    // Clears the pending click runnable before the drawable state is refreshed.
                    list.pendingClickRunnable = null;
                    list.drawableStateChanged();
                    return;
                }
            case 8:
                {
                    FastScroller controller = (FastScroller) this.target;
                    ValueAnimator animator = controller.showHideAnimator;
                    int state = controller.animationState;
                    // Starts a fade-out. State 1 cancels the running animator first, state 2 only
                    // retargets it, and any other state returns without change.
                    if (state != 1) {
                        if (state != 2) {
                            return;
                        }
                    } else {
                        animator.cancel();
                    }
                    controller.animationState = 3;
                    // Starting from the current animated value continues the fade from where the
                    // earlier animation stopped instead of jumping.
                    animator.setFloatValues((Float) animator.getAnimatedValue(), 0.0F);
                    animator.setDuration(500L);
                    animator.start();
                    return;
                }
            case 9:
                {
                    DialogScreen screen = (DialogScreen) this.target;
                    if (screen.dialog != null) {
                        // getClass() only forces a null check on the owner while a dialog exists.
                        screen.getOwner().getClass();
                    }
                    return;
                }
            case 10:
                {
                    ((TransactionManager) this.target).execPendingActions(true);
                    return;
                }
            case 11:
                {
                    // Reads the transport, then clears both fields before shutting it down, so the
                    // subchannel no longer holds it or this task.
                    TransportSubchannel subchannel = (TransportSubchannel) ((PairedTask) this.target).owner;
                    ManagedTransport transport = subchannel.transportToShutdown;
                    subchannel.shutdownTask = null;
                    subchannel.transportToShutdown = null;
                    transport.shutdown(ResolutionResult.unavailable.withDescription("InternalSubchannel closed transport due to address change"));
                    return;
                }
            case 12:
                {
                    Object pending;
                    // Takes the pending value and resets it to NOT_SET under the lock, then calls
                    // setValue outside the lock.
                    synchronized (((Dispatcher2) this.target).lock) {
                        pending = ((Dispatcher2) this.target).pendingValue;
                        ((Dispatcher2) this.target).pendingValue = Dispatcher2.NOT_SET;
                    }
                    ((Dispatcher2) this.target).setValue(pending);
                    return;
                }
            case 13:
                {
                    ChannelImpl channel = (ChannelImpl) this.target;
                    // Acts only when an lbHelper exists. It shuts down the resolver and balancer,
                    // reprocesses the delayed transport with null, logs, and moves to IDLE.
                    if (channel.lbHelper != null) {
                        channel.shutdownResolverAndBalancer(true);
                        Object[] inUseObjects = new Object[2];
                        ChannelHolder delayedTransport = channel.delayedTransport;
                        delayedTransport.reprocess(null);
                        channel.channelLogger.log(2, "Entering IDLE state");
                        channel.stateManager.gotoState(ChannelState.IDLE);
                        BaseLogger2 aggregator = channel.inUseAggregator;
                        inUseObjects[0] = channel.pendingCallsToken;
                        inUseObjects[1] = delayedTransport;
                        aggregator.getClass();
                        // Checks the pending-calls token and then the delayed transport. The first
                        // one found in the aggregator's set leaves idle mode again at once and
                        // ends the loop.
                        for (int i = 0; i < 2; i++) {
                            Object o = inUseObjects[i];
                            if (((Set) aggregator.value).contains(o)) {
                                channel.exitIdleMode();
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
            case 14:
                {
                    ChannelImpl channel = ((ResolverRefreshTask) this.target).channel;
                    // checkInContext requires this to run inside the channel's synchronization
                    // context, and refresh is skipped until the resolver has started.
                    channel.syncContext.checkInContext();
                    if (channel.nameResolverStarted) {
                        channel.nameResolver.refresh();
                    }
                    return;
                }
            case 15:
                ((IdleExitTask) this.target).channel.exitIdleMode();
                return;
            case 16:
                {
                    TransportSubchannel subchannel = ((SubchannelHandle) this.target).subchannel;
                    ResolutionResult shutdownStatus = ChannelImpl.shutdownStatus;
                    // Hands a kind-23 task carrying the channel's shutdown status to the
                    // subchannel's executor instead of running it here.
                    subchannel.executor.execute(new PairedTask(23, subchannel, shutdownStatus));
                    return;
                }
            case 17:
                {
                    BackoffState state = (BackoffState) this.target;
                    long current = state.value;
                    // Doubles the value, so 100 becomes 200. If doubling overflows to a smaller
                    // number, Math.max keeps the old value.
                    long max = Math.max(2L * current, current);
                    SharedBackoff backoff = (SharedBackoff) state.backoff;
                    // compareAndSet succeeds only if the shared current value still equals the
                    // value this state captured, so a stale doubling is dropped without logging.
                    if (backoff.current.compareAndSet(current, max)) {
                        SharedBackoff.logger.log(Level.WARNING, "Increased {0} to {1}", new Object[]{backoff.name, Long.valueOf(max)});
                    }
                    return;
                }
            case 18:
                {
                    // Lifts the stream limit to Integer.MAX_VALUE and, under the lock, checks that
                    // no streams were queued. The frame handler is then submitted outside the
                    // lock.
                    synchronized (((HttpClientTransport) this.target).lock) {
                        HttpClientTransport transport = (HttpClientTransport) this.target;
                        transport.maxConcurrentStreams = Integer.MAX_VALUE;
                        Checks.checkState("Pending streams detected during transport start. RPCs should not be started before transport is ready.",
                                transport.pendingStreams.isEmpty());
                    }
                    HttpClientTransport transport = (HttpClientTransport) this.target;
                    transport.executor.execute(transport.clientFrameHandler);
                    return;
                }
            case 19:
                {
                    // Starts the item animator's pending work. Removals begin at once, and moves
                    // and changes wait for the remove duration if there were removals. Additions
                    // wait for the removals plus the longer of the move and change durations.
                    RecyclerView recyclerView = (RecyclerView) this.target;
                    ItemAnimatorBase itemAnimator = recyclerView.mItemAnimator;
                    if (itemAnimator != null) {
                        FadeItemAnimator animator = (FadeItemAnimator) itemAnimator;
                        long removeDuration = animator.removeDuration;
                        ArrayList removals = animator.pendingRemovals;
                        boolean removalsEmpty = removals.isEmpty();
                        ArrayList moves = animator.pendingMoves;
                        boolean movesEmpty = moves.isEmpty();
                        ArrayList changes = animator.pendingChanges;
                        boolean changesEmpty = changes.isEmpty();
                        ArrayList additions = animator.pendingAdditions;
                        boolean additionsEmpty = additions.isEmpty();
                        // With nothing pending, the method only clears mPostedAnimatorRunner
                        // below.
                        if (!removalsEmpty || !movesEmpty || !additionsEmpty || !changesEmpty) {
                            // removals first, then moves and changes, then additions
                            int size = removals.size();
                            for (int i = 0; i < size; i++) {
                                Object obj = removals.get(i);
                                ItemHolder holder = (ItemHolder) obj;
                                View view = holder.itemView;
                                ViewPropertyAnimator viewAnimator = view.animate();
                                animator.removeAnimations.add(holder);
                                viewAnimator.setDuration(removeDuration).alpha(0.0f)
                                        .setListener(new RemoveAnimationListener(animator, holder, viewAnimator, view)).start();
                            }
                            removals.clear();
                            if (!movesEmpty) {
                                // Copies the pending moves into a new list kept in movesList, so
                                // the pending list can be cleared while the copy is animated.
                                ArrayList list = new ArrayList<>();
                                list.addAll(moves);
                                animator.movesList.add(list);
                                moves.clear();
                                PendingAnimationRunner runner = new PendingAnimationRunner(animator, list, 0);
                                if (!removalsEmpty) {
                                    // The delayed runner is posted on the first entry's view, and
                                    // the list is non-empty here because movesEmpty is false.
                                    View view = ((MoveEntry) list.get(0)).holder.itemView;
                                    WeakHashMap animatorMap = ViewHelpers.animatorMap;
                                    view.postOnAnimationDelayed(runner, removeDuration);
                                } else {
                                    runner.run();
                                }
                            }
                            if (!changesEmpty) {
                                ArrayList list = new ArrayList<>();
                                list.addAll(changes);
                                animator.changesList.add(list);
                                changes.clear();
                                PendingAnimationRunner runner = new PendingAnimationRunner(animator, list, 1);
                                if (!removalsEmpty) {
                                    View view = ((ChangeEntry) list.get(0)).oldHolder.itemView;
                                    WeakHashMap animatorMap = ViewHelpers.animatorMap;
                                    view.postOnAnimationDelayed(runner, removeDuration);
                                } else {
                                    runner.run();
                                }
                            }
                            if (!additionsEmpty) {
                                ArrayList list = new ArrayList<>();
                                list.addAll(additions);
                                animator.additionsList.add(list);
                                additions.clear();
                                PendingAnimationRunner runner = new PendingAnimationRunner(animator, list, 2);
                                if (removalsEmpty && movesEmpty && changesEmpty) {
                                    runner.run();
                                } else {
                                    // Removals lasting 120 ms, moves 250 ms and changes 200 ms
                                    // give max(250, 200) + 120 = 370 ms. With no removals the
                                    // delay would be 250 ms.
                                    long removeDelay = removalsEmpty ? 0L : removeDuration;
                                    long delay = Math.max(!movesEmpty ? animator.moveDuration : 0L,
                                            !changesEmpty ? animator.changeDuration : 0L) + removeDelay;
                                    View view = ((ItemHolder) list.get(0)).itemView;
                                    WeakHashMap animatorMap = ViewHelpers.animatorMap;
                                    view.postOnAnimationDelayed(runner, delay);
                                }
                            }
                        }
                    }
                    // Cleared on every path, whether or not an item animator was set.
                    recyclerView.mPostedAnimatorRunner = false;
                    return;
                }
            case 20:
                {
                    ChildTask task = (ChildTask) this.target;
                    task.parent.onChildDone(task);
                    return;
                }
            case 21:
                {
                    RetryingStream stream = ((CloseTask) this.target).stream;
                    // Marks the stream closed before notifying the listener with the saved status,
                    // progress and trailers. Case 22 reads this flag and skips onReady once it is
                    // set.
                    stream.closed = true;
                    CallListener listener = stream.listener;
                    CloseReason reason = stream.savedCloseReason;
                    listener.onStreamClosed((CallStatus) reason.status, (Progress) reason.progress, (HeaderSet) reason.trailers);
                    return;
                }
            case 22:
                {
                    RetryingStream stream = (RetryingStream) this.target;
                    if (!stream.closed) {
                        stream.listener.onReady();
                    }
                    return;
                }
            case 23:
                {
                    DrainTask task = (DrainTask) this.target;
                    // The stream comes from the holder's extra field, and drain runs on the
                    // substream stored in the task.
                    RetryingStream stream = (RetryingStream) ((TypedHolder) task.holder).extra;
                    SubstreamEntry substream = (SubstreamEntry) task.substream;
                    StreamDefaults defaults = RetryingStream.DEFAULTS;
                    stream.drain(substream);
                    return;
                }
            case 24:
                ((ScheduledWork) this.target).perform();
                return;
            case 25:
                {
                    SearchView.SearchAutoComplete searchText = (SearchView.SearchAutoComplete) this.target;
                    // Reads the widget's private pending-show flag through PrivateFields. The
                    // keyboard is shown only when the flag was set, and the flag is then cleared.
                    if (PrivateFields.getBoolean(searchText, SearchView.SearchAutoComplete.class, "mHasPendingShowSoftInputRequest")) {
                        ((InputMethodManager) searchText.getContext().getSystemService("input_method")).showSoftInput(searchText, 0);
                        PrivateFields.setBoolean(searchText, SearchView.SearchAutoComplete.class, "mHasPendingShowSoftInputRequest", false);
                    }
                    return;
                }
            case 26:
                {
                    ((StaggeredGridLayoutManager) this.target).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
                    return;
                }
            case 27:
                drainTaskQueue();
                return;
            case 28:
                {
                    ((Toolbar) this.target).showOverflowMenu();
                    return;
                }
            default:
                {
                    // Rebuilds the toolbar's menu from the window callback. Item-change dispatch
                    // is paused while the menu is cleared and refilled, and resumed in finally
                    // even if a callback throws.
                    ToolbarMenuBar menuBar = (ToolbarMenuBar) this.target;
                    Window.Callback callback = menuBar.windowCallback;
                    Menu menu = menuBar.getMenu();
                    BuilderMenu builder;
                    if (menu instanceof BuilderMenu) {
                        builder = (BuilderMenu) menu;
                    } else {
                        builder = null;
                    }
                    if (builder != null) {
                        builder.stopDispatchingItemsChanged();
                    }
                    try {
                        menu.clear();
                        // If either callback returns false, the menu is cleared again and left
                        // empty.
                        if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                            menu.clear();
                        }
                    } finally {
                        if (builder != null) {
                            builder.startDispatchingItemsChanged();
                        }
                    }
                    return;
                }
        }
    }

    /**
     * A kind matched by no case, such as 29 or a negative value, runs the default menu branch.
     */
    public RunnableTask(int i, Object method) {
        this.kind = i;
        this.target = method;
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Counts resumed activities and turns those changes into process-wide ON_RESUME, ON_PAUSE and
 * ON_STOP events on the registry. activityResumed either sends ON_RESUME after a pause was
 * dispatched or cancels a pending delayed pause. The delayed runnable checks pause before stop, so
 * ON_STOP only follows a dispatched pause.
 */
package unnamed;

/**
 * The process-wide lifecycle (lifecycle's ProcessLifecycleOwner copy): counts started and resumed activities and
 * dispatches the process's events to its registry; a pause is dispatched 700 ms after the last activity paused.
 */
public final class AppLifecycleTracker {
    public int startedCount;
    public int resumedCount;
    /**
     * Both flags start true, so the first activity to resume dispatches ON_RESUME.
     */
    public boolean pauseDispatched = true;
    public boolean stopDispatched = true;
    public android.os.Handler handler;
    public final Registry registry = new Registry();
    public Object dispatchListener;
    public final Runnable delayedPauseRunnable = () -> {
        dispatchPauseIfNeeded();
        dispatchStopIfNeeded();
    };

    public void activityResumed() {
        resumedCount++;
        // Only the step from zero to one resumed activity matters; for example, resuming a second
        // activity while one is already resumed dispatches nothing.
        if (resumedCount == 1) {
            if (pauseDispatched) {
                registry.handleEvent(LifecycleEvent.ON_RESUME);
                pauseDispatched = false;
            } else if (handler != null) {
                handler.removeCallbacks(delayedPauseRunnable);
            }
        }
    }

    void dispatchPauseIfNeeded() {
        if (resumedCount == 0) {
            pauseDispatched = true;
            registry.handleEvent(LifecycleEvent.ON_PAUSE);
        }
    }

    void dispatchStopIfNeeded() {
        if (startedCount == 0 && pauseDispatched) {
            registry.handleEvent(LifecycleEvent.ON_STOP);
            stopDispatched = true;
        }
    }

    /** Hands each event to the registered observers. */
    public static final class Registry {
        /**
         * A copy-on-write list lets an observer add or remove observers while handleEvent is
         * iterating, without a ConcurrentModificationException.
         */
        public final java.util.List<LifecycleEventObserver> observers = new java.util.concurrent.CopyOnWriteArrayList<>();
        public LifecycleEvent lastEvent;

        public void handleEvent(LifecycleEvent event) {
            lastEvent = event;
            for (LifecycleEventObserver observer : observers) {
                // Observers get a null owner, so they must not use it.
                observer.onStateChanged(null, event);
            }
        }
    }
}

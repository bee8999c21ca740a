/*
 * Pairs an observer kind with its lifecycle tracker and target, and offers two static launchers
 * that start a runnable only while a lifecycle owner is not yet destroyed. The event launcher
 * routes through the state launcher with the main dispatcher.
 */
package unnamed;

/** Observes a lifecycle for a target; {@code kind} says what it does for it. */
public class StateObserver {
    public final int kind;
    public final LifecycleTracker owner;
    public final Object target;

    public StateObserver(int kind, LifecycleTracker owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    /**
     * Starts a screen's state collection on the dispatcher, in the owner's scope: nothing starts once the owner is
     * destroyed (the body observes with the owner, so it stops with it).
     */
    public static void observeState(java.util.concurrent.Executor dispatcher, androidx.lifecycle.LifecycleOwner owner,
            Runnable body) {
        // The check runs once, at launch; an owner destroyed later does not withdraw the body
        // already handed to the dispatcher.
        if (owner.getLifecycle().getCurrentState() != androidx.lifecycle.Lifecycle.State.DESTROYED) {
            dispatcher.execute(body);
        }
    }

    /** Starts a screen's event collection on the main thread, in the owner's scope. */
    public static void observeEvents(androidx.lifecycle.LifecycleOwner owner, Runnable body) {
        observeState(MainDispatchers.main, owner, body);
    }
}

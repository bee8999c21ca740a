/*
 * There is one callback per event, and it receives both the owner the event came from and the
 * event itself.
 */
package unnamed;

/** Receives every lifecycle event of an owner. */
public interface LifecycleEventObserver {
    void onStateChanged(LifecycleOwner source, LifecycleEvent event);
}

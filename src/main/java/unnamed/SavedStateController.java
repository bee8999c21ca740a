/*
 * Records the registry and lifecycle of a single attachment, and attached guards against a second
 * one.
 */
package unnamed;

/** Ties a view model's saved state to a lifecycle once ({@link #attached} afterwards). */
public final class SavedStateController implements AutoCloseable {
    public boolean attached;
    public Object registry;
    public LifecycleTracker lifecycle;

    public void attachToLifecycle(Object registry, LifecycleTracker lifecycle) {
        // attached is set before the fields, and nothing in this class clears it, so any later
        // call throws, even after close().
        if (attached) {
            throw new IllegalStateException("Already attached to lifecycleOwner");
        }
        attached = true;
        this.registry = registry;
        this.lifecycle = lifecycle;
    }

    @Override
    public void close() {
    }
}

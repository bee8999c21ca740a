/*
 * Implementers expose their LifecycleTracker, whose state and observer list other code reads and
 * adds to.
 */
package unnamed;

/** Something that has a lifecycle (LifecycleOwner with its Lifecycle as a LifecycleTracker). */
public interface LifecycleHost {
    LifecycleTracker getLifecycle();
}

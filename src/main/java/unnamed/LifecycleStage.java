/*
 * Declared in ascending order, so a check such as state.compareTo(STARTED) >= 0 tells whether a
 * stage is at least started.
 */
package unnamed;

/** Lifecycle states in order. */
public enum LifecycleStage {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}

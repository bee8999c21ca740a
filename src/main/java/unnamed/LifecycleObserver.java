/*
 * Both callbacks have empty defaults, so an implementer overrides only the ones it needs.
 */
package unnamed;

/** Receives an owner's start and stop (DefaultLifecycleObserver's role); both default to nothing. */
public interface LifecycleObserver {
    default void onStart(LifecycleOwner owner) {
    }

    default void onStop(LifecycleOwner owner) {
    }
}

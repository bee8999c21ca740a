/*
 * Every method has a default that throws UnsupportedOperationException, so an implementer must
 * override each method its callers use.
 */
package unnamed;

/** AndroidX DifferentialMotionFlingTarget copy: starts and stops a fling and gives the scroll factor. */
public interface FlingTarget {
    default boolean startFling(float velocity) {
        throw new UnsupportedOperationException("startFling");
    }

    default void stopFling() {
        throw new UnsupportedOperationException("stopFling");
    }

    /**
     * A caller reaches a default only for a method the implementer did not override, and the
     * exception message names that method.
     */
    default float getScaledScrollFactor() {
        throw new UnsupportedOperationException("getScaledScrollFactor");
    }

    /** Flings by the velocity along the layout's scrolling axis; false when it can't scroll. */
    default boolean scrollBy(float velocity) {
        throw new UnsupportedOperationException("scrollBy");
    }

    /** The scroll factor of the scrolling axis (the view's fling velocity limit, negated). */
    default float getScrollFactor() {
        throw new UnsupportedOperationException("getScrollFactor");
    }

    /** Stops the running scroll. */
    default void requestLayout() {
        throw new UnsupportedOperationException("requestLayout");
    }
}

package unnamed;

/** AndroidX DifferentialMotionFlingTarget copy: starts and stops a fling and gives the scroll factor. */
public interface FlingTarget {
    default boolean startFling(float velocity) {
        throw new UnsupportedOperationException("startFling");
    }

    default void stopFling() {
        throw new UnsupportedOperationException("stopFling");
    }

    default float getScaledScrollFactor() {
        throw new UnsupportedOperationException("getScaledScrollFactor");
    }
}

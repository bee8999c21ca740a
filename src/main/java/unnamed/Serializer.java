/*
 * A callback interface for a session's list updates, whose update hooks default to no-ops so
 * implementers override only the ones they need.
 */
package unnamed;

/** Trims a stack trace before it is written: repeated blocks of frames are collapsed. */
public interface Serializer {
    /**
     * Callers may rely on this only when the implementation overrides it, because the default
     * always throws UnsupportedOperationException.
     */
    default StackTraceElement[] collapseRepeatedFrames(StackTraceElement[] elements) {
        throw new UnsupportedOperationException("collapseRepeatedFrames");
    }

    /** Told of an update of the session's lists; does nothing unless an implementation adds to it. */
    default void onUpdate(SessionHandle session, java.util.List added, java.util.List removed) {
    }

    /** Told of a timed update of the session's lists; does nothing unless an implementation adds to it. */
    default void onTimedUpdate(SessionHandle session, long time, java.util.List added, java.util.List removed) {
    }
}

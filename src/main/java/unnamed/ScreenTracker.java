/*
 * Receives one screen transition: the screens left and shown as DispatchEvents, elapsed
 * milliseconds, an engagement flag and untyped extra parameters.
 */
package unnamed;

/**
 * Firebase measurement's screen service: told of a screen change (the screen left, the screen shown, the time spent,
 * whether to log engagement, extra parameters). DispatchTask2 posts that call.
 */
public class ScreenTracker {
    public void dispatch(DispatchEvent previous, DispatchEvent current, long elapsedMillis, boolean logEngagement,
            Object params) {
        throw new UnsupportedOperationException("dispatch");
    }
}

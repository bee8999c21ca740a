/*
 * Abstract state machine that is entered through step; the static run only delegates to the host's
 * step with the same arguments.
 */
package unnamed;

/** The state machine a SuspendingContinuation re-enters. */
public abstract class ContinuationHost {
    public abstract Object step(boolean first, SuspendingContinuation continuation);

    public static Object run(ContinuationHost host, boolean first, SuspendingContinuation continuation) {
        return host.step(first, continuation);
    }
}

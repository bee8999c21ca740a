/*
 * One method takes an argument and the continuation to re-enter it with.
 */
package unnamed;

/** A suspending call re-entered by its SuspendContinuation. */
public interface SuspendingCall {
    Object execute(Object argument, SuspendContinuation continuation);
}

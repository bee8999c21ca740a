/*
 * It has the same shape as SuspendingCall, but its re-entry state is a SuspendState.
 */
package unnamed;

/** A suspending task re-entered by its SuspendState. */
public interface SuspendingTask {
    Object run(Object argument, SuspendState state);
}

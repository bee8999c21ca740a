/*
 * A resumable state machine: process runs it against a continuation, and sendNext and sendEnd emit
 * a step's signals by index.
 */
package unnamed;

/** The state machine a FlowCollectorContinuation re-enters. */
public interface Sender {
    Object process(FlowCollectorContinuation continuation);

    /** Sends the next signal of the step at index. */
    void sendNext(Receiver receiver, int index);

    /** Sends the end signal of the step at index. */
    void sendEnd(Receiver receiver, int index);
}

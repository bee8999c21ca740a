package unnamed;

/** The state machine a FlowCollectorContinuation re-enters. */
public interface Sender {
    Object process(FlowCollectorContinuation continuation);
}

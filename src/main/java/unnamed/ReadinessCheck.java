/*
 * A single-method contract mapping a value to a PendingResult.
 */
package unnamed;

/** Play Tasks' SuccessContinuation copy as TypedFactory answers it: the task that a value leads to. */
public interface ReadinessCheck {
    PendingResult emit(Object value);
}

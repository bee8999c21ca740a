/*
 * Maps one completed value to the next pending task in a chain.
 */
package unnamed;

/** Play Tasks' SuccessContinuation copy: the next task from a task's result. */
public interface TaskContinuation {
    PendingTask then(Object value);
}

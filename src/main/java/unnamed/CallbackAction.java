/*
 * Wraps a kind code and a target; invoke disregards the cause and cancels the target as a Future
 * without interrupting a running task.
 */
package unnamed;

import java.util.concurrent.Future;

/** Kind 1: cancels the future awaited when the waiting coroutine is cancelled. */
public final class CallbackAction {
    public final int kind;
    public final Object target;

    public CallbackAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void invoke(Throwable cause) {
        ((Future) target).cancel(false);
    }
}

/*
 * Reports cancellation by checking whether the inherited state field holds a CancelledState.
 */
package unnamed;

public abstract class AbstractCancellable extends BaseFuture implements Cancellable {
    @Override
    public final boolean isCancelled() {
        return state instanceof CancelledState;
    }
}

/*
 * Mutable holder that pairs a tag and a future with a cancellation signal created for each
 * instance.
 */
package unnamed;

/** Completes a WeakOwnerFuture; tag names it, cancellationFuture completes when the future is cancelled. */
public final class FutureCompleter {
    public Object tag;
    public WeakOwnerFuture future;
    public FlowReason cancellationFuture = new FlowReason();
}

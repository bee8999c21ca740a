/*
 * One volatile boolean, so a cancel written on one thread is seen by others.
 */
package unnamed;

/** gRPC's cancelled flag of a scheduled task (SynchronizationContext.ManagedRunnable). */
public final class CancelFlag {
    public volatile boolean cancelled;
}

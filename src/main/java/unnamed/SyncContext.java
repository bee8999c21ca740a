/*
 * The base checkInContext always throws UnsupportedOperationException, so only an overriding
 * subclass gives a working check.
 */
package unnamed;

/** gRPC SynchronizationContext: checks that the caller runs in it. */
public class SyncContext {
    public void checkInContext() {
        throw new UnsupportedOperationException("checkInContext");
    }
}

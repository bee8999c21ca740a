/*
 * Adds complete and fail as other names for the inherited set and setException, and passes their
 * boolean results back unchanged.
 */
package unnamed;

/** A settable task future (Guava AbstractFuture); complete and fail settle it. */
public abstract class AbstractTaskFuture extends BaseFuture {
    public boolean complete(Object value) {
        return set(value);
    }

    public boolean fail(Throwable error) {
        return setException(error);
    }
}

/*
 * Exposes the exception held by its implementer, for callers to inspect or rethrow.
 */
package unnamed;

/** Something that carries a failure. */
public interface FailureSource {
    Exception getFailure();
}

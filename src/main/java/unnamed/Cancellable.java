/*
 * Single-method interface for asking whether an operation was cancelled.
 */
package unnamed;

/** Something that can report whether it was cancelled. */
public interface Cancellable {
    boolean isCancelled();
}

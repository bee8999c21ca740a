/*
 * A single-method interface; implementations report the bytes actually skipped.
 */
package unnamed;

/** Skips bytes of a stream, returning how many were skipped. */
public interface StreamSkipper {
    long skip(long count);
}

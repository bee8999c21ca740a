/*
 * Two-method contract: rewind returns untyped data and flushBuffer returns nothing.
 */
package unnamed;

/** Glide's DataRewinder copy: rewinds the data to its start, and releases its buffer. */
public interface Rewinder {
    Object rewind();

    void flushBuffer();
}

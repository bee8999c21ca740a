/*
 * Gives position, offset and item count, plus whether the end limit was reached.
 */
package unnamed;

/** Told when a scroll reaches its limit. */
public interface ScrollListener {
    void onScrollLimit(int position, int offset, int count, boolean atEnd);
}

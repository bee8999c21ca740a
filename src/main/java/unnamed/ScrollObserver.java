/*
 * Gives position, offset, item count and total as the scroll moves.
 */
package unnamed;

/** Told of a scroll's progress. */
public interface ScrollObserver {
    void onScrollProgress(int position, int offset, int count, int total);
}

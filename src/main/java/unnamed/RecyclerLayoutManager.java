/*
 * A callback contract: the four onItems methods receive adapter changes as a start and count, or a
 * from and to for a move. checkNotInLayoutOrScroll receives an error message.
 */
package unnamed;

/**
 * RecyclerView's LayoutManager as the merged code calls it (RecyclerView.x): the adapter updates dispatched to it
 * (dispatchUpdate), canScrollVertically/canScrollHorizontally under their shrunk names, checkNotInLayoutOrScroll.
 */
public interface RecyclerLayoutManager {
    void onItemsAdded(int positionStart, int itemCount);

    void onItemsRemoved(int positionStart, int itemCount);

    void onItemsUpdated(int positionStart, int itemCount);

    void onItemsMoved(int from, int to);

    /** canScrollVertically under its shrunk name. */
    default boolean e() {
        // The default throws UnsupportedOperationException, so any implementation that may be
        // asked must override it.
        throw new UnsupportedOperationException("e");
    }

    /** canScrollHorizontally under its shrunk name. */
    default boolean d() {
        // Same default as e: it throws unless overridden.
        throw new UnsupportedOperationException("d");
    }

    void checkNotInLayoutOrScroll(String message);
}

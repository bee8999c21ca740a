/*
 * Holds one mutable adapter position and nothing else.
 */
package unnamed;

/** A full-span item at an adapter position (StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem). */
public class SpanItem {
    public int position;
}

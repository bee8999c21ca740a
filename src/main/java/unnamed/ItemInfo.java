/*
 * Four mutable edges, all zero until a caller records bounds.
 */
package unnamed;

/** An item's bounds for change animations (ItemAnimator.ItemHolderInfo). */
public class ItemInfo {
    public int left;
    public int top;
    public int right;
    public int bottom;
}

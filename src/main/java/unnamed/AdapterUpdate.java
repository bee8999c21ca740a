/*
 * A mutable record of one pending change whose three fields all start at zero.
 */
package unnamed;

/** RecyclerView's AdapterHelper.UpdateOp copy: 1 add, 2 remove, 4 update, 8 move, from a position for a count. */
public final class AdapterUpdate {
    public int cmd;
    public int positionStart;
    public int itemCount;
}

/*
 * Tracks a view's position and state bits. addFlags only ORs bits in, so nothing here ever clears
 * a flag, and a position of -1 means none has been assigned yet.
 */
package unnamed;

/** A view holder of an ItemAdapter. */
public class ItemHolder {
    public final android.view.View itemView;
    /** RecyclerView.ViewHolder's mPosition and mFlags (2 update, 8 removed, 128 ignore, 1024 adapter position unknown). */
    public int position = -1;
    public int flags;

    public ItemHolder(android.view.View itemView) {
        this.itemView = itemView;
    }

    public boolean shouldIgnore() {
        return (flags & 128) != 0;
    }

    public boolean isRemoved() {
        return (flags & 8) != 0;
    }

    public void addFlags(int flags) {
        this.flags |= flags;
    }

    /** Moves the holder's position by offset (applyToPreLayout is kept by RecyclerView for its pre-layout pass). */
    public void offsetPosition(int offset, boolean applyToPreLayout) {
        // Example: position 5 with offset -2 becomes 3.
        position += offset;
    }
}

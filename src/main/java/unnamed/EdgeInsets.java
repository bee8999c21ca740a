/*
 * Immutable left, top, right and bottom insets, compared by value. The factory of returns the
 * shared NONE for all-zero input, so every zero inset is one object, though equals never depends
 * on that.
 */
package unnamed;

/** Four edge insets (androidx.core Insets copy). */
public final class EdgeInsets {
    public static final EdgeInsets NONE = new EdgeInsets(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    private EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static EdgeInsets of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return NONE;
        }
        return new EdgeInsets(left, top, right, bottom);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof EdgeInsets)) return false;
        EdgeInsets o = (EdgeInsets) other;
        return left == o.left && top == o.top && right == o.right && bottom == o.bottom;
    }

    @Override
    public int hashCode() {
        // Folds the four edges with the multiplier 31; for example, (1,0,0,0) hashes to 29791.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }
}

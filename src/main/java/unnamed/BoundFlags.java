/*
 * Checks a child's start and end against the parent's: matches passes only if every non-zero
 * nibble of flags allows the actual comparison result.
 */
package unnamed;

/** ViewBoundsCheck.BoundFlags: which child/parent edge comparisons must hold (4 bits per pair: GT 1, EQ 2, LT 4). */
public final class BoundFlags {
    public int flags;
    public int parentStart;
    public int parentEnd;
    public int childStart;
    public int childEnd;

    private static int compare(int x, int y) {
        // Each outcome has its own bit, so a nibble of 3 accepts either greater or equal.
        return x > y ? 1 : x == y ? 2 : 4;
    }

    public boolean matches() {
        // A zero nibble sets no rule. For example, with flags 0x2 and both starts at 10, compare
        // gives 2, the bit is set and the other nibbles are zero, so the result is true.
        if ((flags & 0x7) != 0 && (flags & compare(childStart, parentStart)) == 0) {
            return false;
        }
        if ((flags & 0x70) != 0 && (flags & (compare(childStart, parentEnd) << 4)) == 0) {
            return false;
        }
        if ((flags & 0x700) != 0 && (flags & (compare(childEnd, parentStart) << 8)) == 0) {
            return false;
        }
        return (flags & 0x7000) == 0 || (flags & (compare(childEnd, parentEnd) << 12)) != 0;
    }
}

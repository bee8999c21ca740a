/*
 * Checks firstValue and secondValue against minBound and maxBound. It accepts only when every
 * comparison selected in flags gives one of that comparison's allowed outcomes.
 */
package unnamed;

public final class BitmaskMatcher {
    public int maxBound;
    public int minBound;
    public int firstValue;
    public int flags;
    public int secondValue;

    // Each nibble of flags lists the accepted outcomes of one comparison:
    // 1 = greater, 2 = equal, 4 = less.
    public final boolean matches() {
        // A zero nibble skips its comparison, so flags of 0 always match; e.g. flags 0x41 requires
        // firstValue > minBound and firstValue < maxBound.
        int match0 = flags;
        int state = 2;
        if ((match0 & 7) != 0) {
            int compute = firstValue > minBound ? 1 : firstValue == minBound ? 2 : 4;
            if ((compute & match0) == 0) {
                return false;
            }
        }
        if ((match0 & 0x70) != 0) {
            int compute = firstValue > maxBound ? 1 : firstValue == maxBound ? 2 : 4;
            if ((compute << 4 & match0) == 0) {
                return false;
            }
        }
        if ((match0 & 0x700) != 0) {
            int compute = secondValue > minBound ? 1 : secondValue == minBound ? 2 : 4;
            if ((compute << 8 & match0) == 0) {
                return false;
            }
        }
        // Here state starts at 2 and changes only when secondValue differs from maxBound, which
        // gives the same 1/2/4 encoding as the other three checks.
        if ((match0 & 0x7000) != 0) {
            if (secondValue > maxBound) {
                state = 1;
            } else if (secondValue != maxBound) {
                state = 4;
            }
            if ((state << 12 & match0) == 0) {
                return false;
            }
        }
        return true;
    }
}

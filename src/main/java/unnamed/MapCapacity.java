package unnamed;

/** Map sizing (kotlin's mapCapacity). */
public final class MapCapacity {
    private MapCapacity() {
    }

    /** The hash map capacity that holds expectedSize entries without rehashing. */
    public static int compute(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}

/*
 * Sizes hash maps so that an expected number of entries fits without a resize, and builds
 * insertion-ordered maps from pairs or named handlers at that size.
 */
package unnamed;

/** Map sizing (kotlin's mapCapacity). */
public final class MapCapacity {
    private MapCapacity() {
    }

    /** The hash map capacity that holds expectedSize entries without rehashing. */
    public static int compute(int expectedSize) {
        // A negative size comes back unchanged; the builders below only pass array lengths, which
        // are never negative.
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            // Divides by the default 0.75 load factor: 12 gives 12 / 0.75 + 1 = 17, which HashMap
            // rounds up to a table of 32 whose threshold of 24 holds all 12.
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        // From 2^30 on, the division would pass the largest table size, so the largest int is
        // returned.
        return Integer.MAX_VALUE;
    }

    /** kotlin's mapOf(name to handler, ...): the bridges by name, in order, a later name replacing an earlier one. */
    public static java.util.Map<String, Object> fromEntries(NamedHandler... entries) {
        java.util.LinkedHashMap<String, Object> map = new java.util.LinkedHashMap<>(compute(entries.length));
        for (NamedHandler entry : entries) {
            map.put(entry.name, entry.handler);
        }
        return map;
    }

    /** kotlin's mapOf(key to value, ...): the entries in order, a later key replacing an earlier one. */
    public static java.util.Map<Object, Object> of(kotlin.Pair<?, ?>... pairs) {
        java.util.LinkedHashMap<Object, Object> map = new java.util.LinkedHashMap<>(compute(pairs.length));
        for (kotlin.Pair<?, ?> pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }
}

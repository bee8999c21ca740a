/*
 * A Collection reports its real size; any other Iterable gets defaultSize, even when it is
 * non-empty, and is never iterated.
 */
package unnamed;

import java.util.Collection;

/** Kotlin collectionSizeOrDefault copy. */
public final class IterableHelpers {
    private IterableHelpers() {
    }

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}

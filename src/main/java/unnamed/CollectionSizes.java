/*
 * Gives an Iterable's size when it is a Collection, and the supplied default otherwise, since a
 * plain Iterable has no size without iterating it.
 */
package unnamed;

import java.util.Collection;

/** kotlin's collectionSizeOrDefault. */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}

/*
 * Adds each element to the target and reports whether any add changed it; for example, adding [1,
 * 1] to an empty set returns true.
 */
package unnamed;

import java.util.Collection;

/** Kotlin Iterable.addAll-to copy: adds every element to the target. */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static boolean addAllTo(Iterable elements, Collection target) {
        boolean changed = false;
        for (Object e : elements) {
            changed |= target.add(e);
        }
        return changed;
    }
}

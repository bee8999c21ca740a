/*
 * toList always returns a new mutable ArrayList in the collection's iteration order, even when it
 * is given a list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A list copy of a collection (Kotlin's toList). */
public final class ListUtil {
    private ListUtil() {
    }

    public static List toList(Collection collection) {
        return new ArrayList<>(collection);
    }
}

/*
 * listOf returns Collections.singletonList: a fixed one-element list that rejects add, remove and
 * set, and accepts a null element.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** Kotlin listOf(element) copy. */
public final class ListHelpers {
    private ListHelpers() {
    }

    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }
}

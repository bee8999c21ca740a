/*
 * of and listOf behave the same: each returns an immutable singleton list holding the element,
 * even when the element is null.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** Kotlin listOf(element) copy. */
public final class Lists {
    private Lists() {
    }

    public static List of(Object element) {
        return Collections.singletonList(element);
    }

    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }
}

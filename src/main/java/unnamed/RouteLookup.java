/*
 * Holds a raw HashMap of routes and a static non-empty check on group lists.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

/** The route table LbStateWrapper's kind 1 picks through: route entries by name. */
public final class RouteLookup {
    public final HashMap routes = new HashMap();

    /** Whether the pick's value carries any group. */
    public static boolean hasGroups(List groups) {
        // Null and empty both give false.
        return groups != null && !groups.isEmpty();
    }
}

/*
 * Wraps a list of route names; the list is stored as given, not copied.
 */
package unnamed;

import java.util.List;

/** A group of route names a pick carries; its first name selects the route. */
public final class Group {
    public final List names;

    public Group(List names) {
        this.names = names;
    }
}

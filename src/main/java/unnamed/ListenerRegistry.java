/*
 * Holds one static LinkedHashSet, which keeps insertion order and ignores duplicate entries.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class ListenerRegistry {

    public static final LinkedHashSet listeners = new LinkedHashSet();
}

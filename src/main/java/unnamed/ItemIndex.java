/*
 * Looks up ConfigValue entries by name in a list given at construction.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ItemIndex {

    public final List items;

    public ItemIndex(List items) {
        items.getClass();
        this.items = items;
    }

    /**
     * A linear scan returns the first entry whose name matches, with null names compared through
     * areEqual, and returns null when nothing matches.
     */
    public final ConfigValue findByName(String name) {
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            if (Intrinsics.areEqual(((ConfigValue) item).name, name)) {
                return (ConfigValue) item;
            }
        }
        return null;
    }
}

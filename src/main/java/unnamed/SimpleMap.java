/*
 * Fixes the key and value types to Object and passes the initial capacity straight to
 * SimpleArrayMap.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;

/** androidx SimpleArrayMap under the name the library copies use. */
public class SimpleMap extends SimpleArrayMap<Object, Object> {
    public SimpleMap(int capacity) {
        super(capacity);
    }
}

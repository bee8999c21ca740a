/*
 * A map that evicts its least recently used entry once it holds more than maxSize.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Glide ModelCache's LRU copy. */
public final class ModelLruCache extends LinkedHashMap<Object, Object> implements LruStore {
    public final int maxSize;

    public ModelLruCache(int maxSize) {
        // Access order makes get move an entry last; with maxSize 2, put a, b, get a, put c drops
        // b.
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    public Object get(Object key) {
        return super.get(key);
    }

    @Override
    public Object put(Object key, Object value) {
        return super.put(key, value);
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > maxSize;
    }
}

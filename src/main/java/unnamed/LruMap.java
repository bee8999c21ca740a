/*
 * Sizes the androidx cache by entry count; maxSize must fit in an int and be positive.
 */
package unnamed;

import androidx.collection.LruCache;

/** Glide's LruCache of digests, on androidx's LruCache (counts entries). */
public class LruMap extends LruCache<Object, Object> {
    public LruMap(long maxSize) {
        super((int) maxSize);
    }
}

/*
 * An abstract base that stores only the size limit; subclasses define how an item's size is
 * measured and what eviction does.
 */
package unnamed;

/** Glide LruCache copy: a size bound, an item's size (getSize) and what is done on eviction (onItemEvicted). */
public abstract class SizeBoundCache {
    public final long maxSize;

    public SizeBoundCache(long maxSize) {
        this.maxSize = maxSize;
    }

    public abstract int getSize(Object value);

    public abstract void onItemEvicted(Object key, Object value);
}

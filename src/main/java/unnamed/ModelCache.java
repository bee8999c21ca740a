/*
 * Owns one LRU cache created with the given maximum entry count.
 */
package unnamed;

/** Glide ModelCache copy. */
public final class ModelCache {
    public final ModelLruCache cache;

    public ModelCache(int size) {
        this.cache = new ModelLruCache(size);
    }
}

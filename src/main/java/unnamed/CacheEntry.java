/*
 * Immutable holder for the single string key that names one cache entry.
 */
package unnamed;

/** One cache entry, found by its key. */
public final class CacheEntry {
    public final String key;

    public CacheEntry(String key) {
        this.key = key;
    }
}

/*
 * Every field is public and mutable and is set and read by callers; Helper holds only a cache
 * strategy.
 */
package unnamed;

/** Glide SourceGenerator state (library copy): the load in progress, its job, and the data kept for a cache write. */
public final class SourceLoader {
    public LoadRequest currentLoad;
    public DecodeTask job;
    public Object originalKey;
    public Helper helper;
    public Object dataToCache;

    /** DecodeHelper's disk-cache strategy. */
    public static final class Helper {
        public CacheStrategy cacheStrategy;
    }
}

package unnamed;

/** Optional qualifier part of a cache key. */
public interface Qualifier {
}

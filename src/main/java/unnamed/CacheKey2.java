package unnamed;

/** Glide Key copy: a cache key (requests, URLs, weak references). */
public interface CacheKey2 {
}

/*
 * Cache bounded by total weight, where each entry weighs its node holder's size; on eviction it
 * passes the holder to the attached holder's cache.
 */
package unnamed;

public final class SizedCache extends SizeBoundCache {
  public CacheHolder cacheHolder;

  public SizedCache(long maxSize) {
    super(maxSize);
  }

  @Override
  public final int getSize(Object value) {
    NodeHolder nodeHolder = (NodeHolder) value;
    // A null holder still counts as weight 1.
    return nodeHolder == null ? 1 : nodeHolder.size();
  }

  @Override
  public final void onItemEvicted(Object key, Object value) {
    CacheKey2 cacheKey = (CacheKey2) key;
    NodeHolder nodeHolder = (NodeHolder) value;
    CacheHolder cacheHolder = this.cacheHolder;
    // Until cacheHolder is assigned, evictions are not forwarded.
    if (cacheHolder == null) {
      return;
    }
    if (nodeHolder == null) {
      return;
    }
    cacheHolder.cache.evict(nodeHolder, true);
  }
}

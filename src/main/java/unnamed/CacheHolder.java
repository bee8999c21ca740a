/*
 * Holds the recycler that removed resources are passed to; its evict method takes the resource and
 * a boolean flag.
 */
package unnamed;

/** Glide Engine copy as the memory cache's listener: a removed resource goes to the recycler. */
public final class CacheHolder {
    /** Glide ResourceRecycler copy. */
    public interface Recycler {
        void evict(NodeHolder resource, boolean forceNextFrame);
    }

    public final Recycler cache;

    public CacheHolder(Recycler cache) {
        this.cache = cache;
    }
}

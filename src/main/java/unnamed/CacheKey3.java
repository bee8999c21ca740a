/*
 * Pooled cache key identified by an array size and an array class; release() hands the instance
 * back to the pool that created it so it can be reused.
 */
package unnamed;

public final class CacheKey3 implements Releasable {
    public int size;
    public Class arrayClass;
    public final ArrayKeyPool pool;

    public CacheKey3(ArrayKeyPool arrayKeyPool) {
        this.pool = arrayKeyPool;
    }

    @Override
    public final void release() {
        this.pool.recycle(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CacheKey3)) {
            return false;
        }
        CacheKey3 other = (CacheKey3) obj;
        // The class is compared by identity, and the pool takes no part in equality.
        return this.size == other.size && this.arrayClass == other.arrayClass;
    }

    @Override
    public final int hashCode() {
        Class cls = this.arrayClass;
        // A null class contributes 0; for example size 4 with no class hashes to 124.
        return (this.size * 31) + (cls != null ? cls.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Key{size=" + this.size + "array=" + this.arrayClass + "}";
    }
}

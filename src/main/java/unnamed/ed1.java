package unnamed;

/** Glide LruCache copy (its obfuscated name): a size bound, b = an item's size, c = called on eviction. */
public abstract class ed1 {
    public final long maxSize;

    public ed1(long maxSize) {
        this.maxSize = maxSize;
    }

    public abstract int b(Object value);

    public abstract void c(Object key, Object value);
}

/*
 * Equality and hash both delegate to the wrapped value, so two keys match exactly when their
 * values are equal, and a key of any other class never matches.
 */
package unnamed;

/** Glide ObjectKey copy: a key made of one object. */
public final class ValueKey implements CacheKey2 {
    public final Object value;

    public ValueKey(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ValueKey && value.equals(((ValueKey) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}

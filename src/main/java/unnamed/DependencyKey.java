/*
 * A value key over a Class whose equality and hash both follow the wrapped type, so it works as a
 * map key.
 */
package unnamed;

/** The type a component provides or depends on. */
public final class DependencyKey {
    public final Class type;

    public DependencyKey(Class type) {
        this.type = type;
    }

    public static DependencyKey of(Class type) {
        return new DependencyKey(type);
    }

    @Override
    public boolean equals(Object other) {
        // Two keys for the same Class are equal even when made by separate of calls.
        return other instanceof DependencyKey && type.equals(((DependencyKey) other).type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        // Example: a key for String prints java.lang.String.
        return type.getName();
    }
}

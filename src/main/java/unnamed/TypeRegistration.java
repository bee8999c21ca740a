/*
 * Immutable pair of source and target classes, set once; neither is checked for null or for any
 * relation.
 */
package unnamed;

/** A registry entry from one class to another (Glide's registry entries: decoders, transcoders). */
public final class TypeRegistration {
    public final Class<?> fromClass;
    public final Class<?> toClass;

    public TypeRegistration(Class<?> fromClass, Class<?> toClass) {
        this.fromClass = fromClass;
        this.toClass = toClass;
    }
}

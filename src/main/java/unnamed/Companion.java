/*
 * Returns the shared SerializerObject instance as this type's serializer.
 */
package unnamed;

public final class Companion {
    public final ValueSerializer serializer() {
        return SerializerObject.INSTANCE;
    }
}

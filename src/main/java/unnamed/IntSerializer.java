/*
 * A stateless serializer, shared through its INSTANCE field.
 */
package unnamed;

/** Serializer of Int values. */
public final class IntSerializer implements KSerializer {
    public static final IntSerializer INSTANCE = new IntSerializer();
}

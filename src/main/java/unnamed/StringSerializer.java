/*
 * The class adds no members beyond one shared instance.
 */
package unnamed;

/** Serializer of String values. */
public final class StringSerializer implements KSerializer {
    public static final StringSerializer INSTANCE = new StringSerializer();
}

/*
 * Subclasses supply toByteArray, the only abstract member.
 */
package unnamed;

/** An immutable byte string written by ByteSink. */
public abstract class ImmutableBytes {
    public abstract byte[] toByteArray();
}

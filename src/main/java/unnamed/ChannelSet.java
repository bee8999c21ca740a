/*
 * Only the nullability query has a body; implementers override it to answer true.
 */
package unnamed;

/** Describes a serializable structure (its name and elements). */
public interface ChannelSet {
    /** Whether the described value may be null (false unless a nullable wrapper says so). */
    default boolean isNullable() {
        return false;
    }
}

/*
 * Pairs a support check with a lookup, and both take the message Class itself.
 */
package unnamed;

/** Protobuf's MessageInfoFactory copy: whether it knows a message class, and that class's info. */
public interface MessageInfoSource {
    boolean isSupported(Class messageType);

    MessageDescriptorInfo messageInfoFor(Class messageType);
}

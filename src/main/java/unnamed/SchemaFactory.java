/*
 * Asks each entry of sources in array order whether it supports a message type, and returns the
 * first supporter's info, so earlier sources take priority over later ones. sources must be
 * assigned before the first call.
 */
package unnamed;

/** Protobuf's CompositeMessageInfoFactory copy: the first of its sources that knows the class gives its info. */
public final class SchemaFactory implements DescriptorInfoFactory {
    public MessageInfoSource[] sources;

    @Override
    public MessageDescriptorInfo messageInfoFor(Class messageType) {
        for (MessageInfoSource source : sources) {
            if (source.isSupported(messageType)) {
                return source.messageInfoFor(messageType);
            }
        }
        // Reached when no source supports the type, including when sources is empty.
        throw new UnsupportedOperationException("No factory is available for message type: " + messageType.getName());
    }
}

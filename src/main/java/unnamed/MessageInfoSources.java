/*
 * Only kind 0 supports anything, and only GeneratedMessageLite and its subclasses. messageInfoFor
 * never returns: kind 1 throws IllegalStateException, every other kind IllegalArgumentException.
 */
package unnamed;

/**
 * Protobuf's built-in message info factories: kind 0 (DEFAULT) the generated-lite one, kind 1 the empty one used
 * when the descriptor factory can't be loaded.
 */
public final class MessageInfoSources implements MessageInfoSource {
    /**
     * One shared kind-0 instance.
     */
    public static final MessageInfoSources DEFAULT = new MessageInfoSources(0);

    public final int kind;

    public MessageInfoSources(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isSupported(Class messageType) {
        return kind == 0 && com.google.protobuf.GeneratedMessageLite.class.isAssignableFrom(messageType);
    }

    @Override
    public MessageDescriptorInfo messageInfoFor(Class messageType) {
        if (kind == 1) {
            throw new IllegalStateException("This should never be called.");
        }
        // The message names the class, such as "Unsupported message type: java.lang.String".
        throw new IllegalArgumentException("Unsupported message type: " + messageType.getName());
    }
}

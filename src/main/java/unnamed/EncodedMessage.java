/*
 * An immutable pair of a ProtocolMessage and an untyped format value.
 */
package unnamed;

/** A message paired with the format it is encoded in. */
public final class EncodedMessage {
    public final ProtocolMessage message;
    public final Object format;

    public EncodedMessage(ProtocolMessage message, Object format) {
        this.message = message;
        this.format = format;
    }
}

/*
 * A parse failure that carries only a description, passed unchanged to
 * InvalidProtocolDataException.
 */
package unnamed;

/** The runtime's parse failure under the name some messages declare; see ProtoParseException. */
public class MessageParseException extends InvalidProtocolDataException {
    public MessageParseException(String description) {
        super(description);
    }
}

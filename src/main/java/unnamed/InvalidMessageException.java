/*
 * Adds no state: its description goes straight to MessageParseException as the message.
 */
package unnamed;

/** The runtime's parse failure under the name some messages declare; see ProtoParseException. */
public class InvalidMessageException extends MessageParseException {
    public InvalidMessageException(String description) {
        super(description);
    }
}

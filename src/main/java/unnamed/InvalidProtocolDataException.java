/*
 * Adds no state: passes its description to ParseException, which makes it the exception's message.
 */
package unnamed;

/** The runtime's parse failure under the name some messages declare; see ProtoParseException. */
public class InvalidProtocolDataException extends ParseException {
    public InvalidProtocolDataException(String description) {
        super(description);
    }
}

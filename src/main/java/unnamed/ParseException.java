/*
 * A protocol buffer parse failure that only forwards its description to
 * InvalidProtocolBufferException.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/** The runtime's parse failure under the name some messages declare; see ProtoParseException. */
public class ParseException extends InvalidProtocolBufferException {
    public ParseException(String description) {
        super(description);
    }
}

/*
 * The of method is the conversion point: a runtime InvalidProtocolBufferException becomes a
 * ProtoParseException with the same message, cause and partial message.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * The runtime's InvalidProtocolBufferException as the message classes' parse methods declare it: its
 * names (ParseException, InvalidProtocolDataException, MessageParseException, InvalidMessageException,
 * ProtoParseException) form one line of subtypes, so this one satisfies every declaration. It keeps the
 * runtime's message, cause and unfinished message.
 */
public class ProtoParseException extends InvalidMessageException {
    public ProtoParseException(String description) {
        super(description);
    }

    static ProtoParseException of(InvalidProtocolBufferException e) {
        ProtoParseException wrapped = new ProtoParseException(e.getMessage());
        // initCause succeeds because the String constructor leaves the cause unset; calling it a
        // second time on the same object would throw IllegalStateException.
        wrapped.initCause(e);
        // Carries over whatever was parsed before the failure.
        wrapped.setUnfinishedMessage(e.getUnfinishedMessage());
        return wrapped;
    }
}

/*
 * Each static parseFrom or parseDelimitedFrom overload forwards to the matching
 * GeneratedMessageLite call and funnels any InvalidProtocolBufferException through rethrown into a
 * ProtoParseException. The inputs covered are ByteBuffer, ByteString, byte array, InputStream and
 * CodedInputStream, each with and without an ExtensionRegistryLite. Subclasses pass their own
 * default instance, which fixes the message type that gets built. The nested parser classes extend
 * the runtime's default-instance parser, so any message can hand out a MessageParser built from
 * its default instance.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Base of the app's protobuf-lite messages: the runtime's GeneratedMessageLite. Its parse entry points
 * are the runtime's; a failure is the runtime's InvalidProtocolBufferException, reported under the
 * exception names the message classes declare (ProtoParseException is a subtype of each of them).
 */
public abstract class ProtoBase<M extends ProtoBase<M, B>, B extends ProtoBuilder<M, B>>
        extends GeneratedMessageLite<M, B> {

    /** A runtime parse call; its failure is rethrown under the callers' exception names. */
    private interface ParseCall<T> {
        /**
         * A lambda shape that may throw the checked parse exception, which a plain Supplier could
         * not.
         */
        T parse() throws InvalidProtocolBufferException;
    }

    /**
     * Only InvalidProtocolBufferException is converted; unchecked exceptions from the parse pass
     * through untouched.
     */
    private static <T> T rethrown(ParseCall<T> call) throws ProtoParseException {
        try {
            return call.parse();
        } catch (InvalidProtocolBufferException e) {
            // The runtime exception is handed to ProtoParseException.of, which builds what is
            // thrown.
            throw ProtoParseException.of(e);
        }
    }

    protected static <T extends GeneratedMessageLite<T, ?>> T parseFrom(T defaultInstance, ByteBuffer data)
            throws ProtoParseException {
        // The lambda defers the parse into rethrown, so one try and catch serves every overload.
        return rethrown(() -> GeneratedMessageLite.parseFrom(defaultInstance, data));
    }

    /**
     * With a registry, the extensions it lists are parsed into their fields instead of being kept
     * as unknown fields.
     */
    protected static <T extends GeneratedMessageLite<T, ?>> T parseFrom(T defaultInstance, ByteBuffer data,
            ExtensionRegistryLite registry) throws ProtoParseException {
        return rethrown(() -> GeneratedMessageLite.parseFrom(defaultInstance, data, registry));
    }

    protected static <T extends GeneratedMessageLite<T, ?>> T parseFrom(T defaultInstance, ByteString data)
            throws ProtoParseException {
        return rethrown(() -> GeneratedMessageLite.parseFrom(defaultInstance, data));
    }

    protected static <T extends GeneratedMessageLite<T, ?>> T parseFrom(T defaultInstance, ByteString data,
            ExtensionRegistryLite registry) throws ProtoParseException {
        return rethrown(() -> GeneratedMessageLite.parseFrom(defaultInstance, data, registry));
    }

    protected static <T extends GeneratedMessageLite<T, ?>> T parseFrom(T defaultInstance, byte[] data)
            throws ProtoParseException {
        return rethrown(() -> GeneratedMessageLite.parseFrom(defaultInstance, data));
    }

    protected static <T extends GeneratedMessageLite<T, ?>> T parseFrom(T defaultInstance, byte[] data,
            ExtensionRegistryLite registry) throws ProtoParseException {
        return rethrown(() -> GeneratedMessageLite.parseFrom(defaultInstance, data, registry));
    }

    /**
     * Reads the stream to its end as one message; a truncated or malformed stream ends in
     * ProtoParseException.
     */
    protected static <T extends GeneratedMessageLite<T, ?>> T parseFrom(T defaultInstance, InputStream input)
            throws ProtoParseException {
        return rethrown(() -> GeneratedMessageLite.parseFrom(defaultInstance, input));
    }

    protected static <T extends GeneratedMessageLite<T, ?>> T parseFrom(T defaultInstance, InputStream input,
            ExtensionRegistryLite registry) throws ProtoParseException {
        return rethrown(() -> GeneratedMessageLite.parseFrom(defaultInstance, input, registry));
    }

    protected static <T extends GeneratedMessageLite<T, ?>> T parseFrom(T defaultInstance, CodedInputStream input)
            throws ProtoParseException {
        return rethrown(() -> GeneratedMessageLite.parseFrom(defaultInstance, input));
    }

    protected static <T extends GeneratedMessageLite<T, ?>> T parseFrom(T defaultInstance, CodedInputStream input,
            ExtensionRegistryLite registry) throws ProtoParseException {
        return rethrown(() -> GeneratedMessageLite.parseFrom(defaultInstance, input, registry));
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read one after another from one stream; e.g. a prefix of 5 means the next 5 bytes form the
     * message. At end of stream the runtime returns null instead of a message.
     */
    protected static <T extends GeneratedMessageLite<T, ?>> T parseDelimitedFrom(T defaultInstance,
            InputStream input) throws ProtoParseException {
        return rethrown(() -> GeneratedMessageLite.parseDelimitedFrom(defaultInstance, input));
    }

    protected static <T extends GeneratedMessageLite<T, ?>> T parseDelimitedFrom(T defaultInstance,
            InputStream input, ExtensionRegistryLite registry) throws ProtoParseException {
        return rethrown(() -> GeneratedMessageLite.parseDelimitedFrom(defaultInstance, input, registry));
    }

    /**
     * The messages' parser: the runtime's DefaultInstanceBasedParser (a nested class the runtime lets only
     * its subclasses reach), typed as a MessageParser. Inherited by every ProtoBase message.
     */
    public static class DefaultMessageParser<T extends GeneratedMessageLite<T, ?>>
            extends GeneratedMessageLite.DefaultInstanceBasedParser<T> implements MessageParser<T> {
        /**
         * The default instance fixes the message type; each parse starts from a new mutable
         * instance built from it.
         */
        public DefaultMessageParser(T defaultInstance) {
            super(defaultInstance);
        }
    }

    /** DefaultMessageParser under the name ServerProfile and UserIdMessage use. */
    public static class DefaultInstanceParser<T extends GeneratedMessageLite<T, ?>> extends DefaultMessageParser<T> {
        /**
         * Adds nothing to DefaultMessageParser; it offers the same parser under another name.
         */
        public DefaultInstanceParser(T defaultInstance) {
            super(defaultInstance);
        }
    }
}

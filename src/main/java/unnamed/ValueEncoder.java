/*
 * Every member defaults to throwing UnsupportedOperationException with its own name. An
 * implementer overrides only the members of its role, and a call into the other role fails at once
 * instead of silently doing nothing.
 */
package unnamed;

import java.io.IOException;

/**
 * One name for two library roles: a field encoder (encode) and a structured serialization encoder
 * (beginStructure ... endStructure). Each implementer has one of them; the other role's members
 * refuse.
 */
public interface ValueEncoder {
    /**
     * Only encode declares IOException; the structured members declare no checked exception.
     */
    default void encode(Object value, Object context) throws IOException {
        throw new UnsupportedOperationException("encode");
    }

    default ValueEncoder beginStructure(ChannelSet descriptor) {
        throw new UnsupportedOperationException("beginStructure");
    }

    default void encodeElement(ChannelSet descriptor, int index) {
        throw new UnsupportedOperationException("encodeElement");
    }

    default void encodeInt(int value) {
        throw new UnsupportedOperationException("encodeInt");
    }

    default void encodeString(String value) {
        throw new UnsupportedOperationException("encodeString");
    }

    default void endStructure(ChannelSet descriptor) {
        throw new UnsupportedOperationException("endStructure");
    }
}

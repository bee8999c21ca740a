package unnamed;

/**
 * Read access to a value with a name, a type and one of four payload kinds.
 */
public interface ValueOrBuilder extends LiteMessageOrBuilder {

    String getName();

    ByteSequence2 getNameBytes();

    String getType();

    ByteSequence2 getTypeBytes();

    boolean getBoolValue();

    long getIntValue();

    /**
     * Tells which of the bool, int, bytes or string payloads is set.
     */
    ValueMessage.ValueCase getValueCase();

    @Override
    LiteMessage getDefaultInstanceForType();

    boolean hasBoolValue();

    boolean hasBytesValue();

    boolean hasIntValue();

    boolean hasStringValue();

    @Override
    boolean isInitialized();

    ByteSequence2 getBytesValue();

    String getStringValue();

    ByteSequence2 getStringValueBytes();
}

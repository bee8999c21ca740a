/*
 * Read accessors for a protobuf-lite message with a name, a type and a oneof value that is a bool,
 * an int, bytes or a string.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

public interface ValueOrBuilder extends LiteMessageOrBuilder {

    String getName();

    ByteString getNameBytes();

    String getType();

    ByteString getTypeBytes();

    boolean getBoolValue();

    long getIntValue();

    /**
     * Reports which of the four value kinds is set.
     */
    Value.ValueCase getValueCase();

    @Override
    MessageLite getDefaultInstanceForType();

    boolean hasBoolValue();

    boolean hasBytesValue();

    boolean hasIntValue();

    boolean hasStringValue();

    @Override
    boolean isInitialized();

    ByteString getBytesValue();

    String getStringValue();

    ByteString getStringValueBytes();
}

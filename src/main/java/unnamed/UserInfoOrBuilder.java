/*
 * Read-only view of a protobuf-lite user message: the user id as a string or as raw bytes, both
 * deprecated.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

public interface UserInfoOrBuilder extends ProtoMessageOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    @Deprecated
    String getUserId();

    @Deprecated
    ByteString getUserIdBytes();

    @Override
    boolean isInitialized();
}

/*
 * Read-only accessors for five string fields. Each field has a ByteString getter that gives its
 * raw UTF-8 bytes, and both the message and its builder implement these.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/** Read access to ClientInfo, shared by the message and its builder. */
public interface ClientInfoOrBuilder extends MessageLiteOrBuilder {
    String getId();
    ByteString getIdBytes();
    String getPlatform();
    ByteString getPlatformBytes();
    String getDevice();
    ByteString getDeviceBytes();
    String getUserId();
    ByteString getUserIdBytes();
    String getAppVersion();
    ByteString getAppVersionBytes();
}

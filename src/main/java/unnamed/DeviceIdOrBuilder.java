/*
 * Protobuf read view giving the device id as a String and as its UTF-8 ByteString.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/** Read access to DeviceIdMessage, shared by the message and its builder. */
public interface DeviceIdOrBuilder extends MessageLiteOrBuilder {
    String getDeviceId();
    ByteString getDeviceIdBytes();
}

/*
 * Read-only view of a device id, as string and bytes, plus a latitude and longitude pair as
 * doubles.
 */
package unnamed;

import com.google.protobuf.ByteString;

/** Read access to DeviceLocation, shared by the message and its builder. */
public interface DeviceLocationOrBuilder extends ProtoMessageOrBuilder {
    String getDeviceId();
    ByteString getDeviceIdBytes();
    double getLat();
    double getLng();
}

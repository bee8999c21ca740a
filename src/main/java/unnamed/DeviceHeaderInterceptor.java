/*
 * Client-call wrapper that adds user id, device id and app version headers to the outgoing gRPC
 * metadata on start, then starts the wrapped call. The two ids are read from DeviceHeaders
 * statics, which must be set before any call starts.
 */
package unnamed;

import io.grpc.CallOptions;
import io.grpc.ClientCall;
import io.grpc.Metadata;
import java.util.BitSet;

public final class DeviceHeaderInterceptor extends ForwardingCallBase {

    public final ClientCall delegate;

    public DeviceHeaderInterceptor(ClientCall hexDigits, CallOptions callSettings) {
        super(4);
        this.delegate = hexDigits;
    }

    @Override
    public final ClientCall delegate() {
        return this.delegate;
    }

    @Override
    public final void start(ClientCall.Listener lifecycleScope, Metadata httpHeadersBuilder) {
        Metadata.AsciiMarshaller codec = Metadata.ASCII_STRING_MARSHALLER;
        BitSet validChars = HeaderKeyBase.VALID_CHARS;
        Metadata.Key userIdKey = Metadata.Key.of("x-user-id", codec);
        String userId = DeviceHeaders.userId;
        // A missing id stops the call here, before the delegate starts with incomplete headers.
        if (userId == null) {
            KotlinChecks.throwUninitializedProperty("userId");
            throw null;
        }
        httpHeadersBuilder.put(userIdKey, userId);
        Metadata.Key deviceIdKey = Metadata.Key.of("x-device-id", codec);
        String deviceId = DeviceHeaders.deviceId;
        if (deviceId == null) {
            KotlinChecks.throwUninitializedProperty("deviceId");
            throw null;
        }
        httpHeadersBuilder.put(deviceIdKey, deviceId);
        // The version is a fixed literal, not a value read at runtime.
        httpHeadersBuilder.put(Metadata.Key.of("x-app-version", codec), "4.6.3");
        // Delegates only after all three headers are in place, so they go out with the call.
        this.delegate.start(lifecycleScope, httpHeadersBuilder);
    }
}

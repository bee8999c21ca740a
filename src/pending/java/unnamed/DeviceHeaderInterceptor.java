package unnamed;

import java.util.BitSet;

/**
 * Adds user, device and app-version headers to every call before passing it to the delegate.
 */
public final class DeviceHeaderInterceptor extends ForwardingCallBase {

    public final HexDigits delegate;

    public DeviceHeaderInterceptor(HexDigits hexDigits, CallSettings callSettings) {
        super(4);
        this.delegate = hexDigits;
    }

    @Override
    public final HexDigits delegate() {
        return this.delegate;
    }

    @Override
    public final void start(LifecycleScope lifecycleScope, HeaderSet httpHeadersBuilder) {
        AsciiCodec codec = HeaderSet.ASCII_CODEC;
        BitSet validChars = HeaderKeyBase.VALID_CHARS;
        AsciiHeaderKey userIdKey = new AsciiHeaderKey("x-user-id", codec);
        String userId = AppUtils.userId;
        if (userId == null) {
            // Starting a call before the user id is initialised fails here instead of sending a
            // null header.
            KotlinChecks.throwUninitializedProperty("userId");
            throw null;
        }
        httpHeadersBuilder.put(userIdKey, userId);
        AsciiHeaderKey deviceIdKey = new AsciiHeaderKey("x-device-id", codec);
        String deviceId = AppUtils.deviceId;
        if (deviceId == null) {
            KotlinChecks.throwUninitializedProperty("deviceId");
            throw null;
        }
        httpHeadersBuilder.put(deviceIdKey, deviceId);
        httpHeadersBuilder.put(new AsciiHeaderKey("x-app-version", codec), "4.6.3");
        // The headers must be in place before the delegate starts, because they are sent with the
        // call.
        this.delegate.start(lifecycleScope, httpHeadersBuilder);
    }
}

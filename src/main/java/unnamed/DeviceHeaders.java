/*
 * Static holders for two header values, both null until assigned. They have no volatile or
 * locking, so they should be set before starting threads that read them.
 */
package unnamed;

/**
 * The user id and device id DeviceHeaderInterceptor sends as x-user-id and x-device-id (lateinit in
 * the app: a call started before they are set fails). The app reads them as AppUtils.userId/
 * deviceId, which AppUtils doesn't declare; nothing else in the app sets them (the interceptor is made
 * by the hidden NativeInvoker.a), so whoever starts the config client sets them here.
 */
public final class DeviceHeaders {
    public static String userId;
    public static String deviceId;

    private DeviceHeaders() {
    }
}

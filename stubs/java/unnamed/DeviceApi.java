package unnamed;

import android.util.Log;

/**
 * Stand-in for the app's own server's device registration (the "save device" call; its address and format are not
 * in the code). It POSTs {"device_id": ..., "device": ...} as JSON to the URL of the system property dtpro.deviceUrl
 * (default http://127.0.0.1:8080/device, this machine) and reports whether the server stored it (a 2xx answer);
 * a refusal, or no server, leaves the device unsaved.
 */
public final class DeviceApi {
    public static final String URL_PROPERTY = "dtpro.deviceUrl";

    private DeviceApi() {
    }

    /** Sends the device description; true when the server stored it. */
    public static boolean saveDevice(String device) {
        try {
            BackendPost.postJson(URL_PROPERTY, "http://127.0.0.1:8080/device", "Device save",
                    "device_id", AppPrefs.getDeviceId(), "device", device);
            return true;
        } catch (IllegalStateException e) {
            Log.w("DeviceApi", "Device not saved", e);
            return false;
        }
    }
}

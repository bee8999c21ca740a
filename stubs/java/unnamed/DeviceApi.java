package unnamed;

/**
 * Stands in for the app's own server's device registration (the first-run "save device" call): that server is
 * not reachable here, so every save is refused and the device stays unsaved.
 */
public final class DeviceApi {
    private DeviceApi() {
    }

    /** Sends the device description; true when the server stored it. */
    public static boolean saveDevice(String device) {
        return false;
    }
}

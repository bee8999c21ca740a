package unnamed;

/**
 * Stand-in for the app's backend endpoint that records a device's username (its address and format
 * are not in the code). It POSTs {"device_id": ..., "username": ...} as JSON to the URL of the system
 * property dtpro.usernameUrl (default http://127.0.0.1:8080/username, this machine) and fails on any
 * status other than 2xx.
 */
public final class BackendUserApi implements UserApi {
    public static final String URL_PROPERTY = "dtpro.usernameUrl";

    @Override
    public void saveUsername(String deviceId, String username) {
        BackendPost.postJson(URL_PROPERTY, "http://127.0.0.1:8080/username", "Username save",
                "device_id", deviceId, "username", username);
    }
}

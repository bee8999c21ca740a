package unnamed;

/**
 * Stand-in for the app's backend endpoint that receives FCM tokens (its address and format are not in
 * the code). It POSTs {"device_id": ..., "token": ...} as JSON to the URL of the system property
 * dtpro.fcmTokenUrl (default http://127.0.0.1:8080/fcm/token, this machine) and fails on any status
 * other than 2xx.
 */
public final class BackendTokenStore implements TokenStore {
    public static final String URL_PROPERTY = "dtpro.fcmTokenUrl";

    @Override
    public void uploadToken(String deviceId, String token) {
        BackendPost.postJson(URL_PROPERTY, "http://127.0.0.1:8080/fcm/token", "Token upload",
                "device_id", deviceId, "token", token);
    }
}

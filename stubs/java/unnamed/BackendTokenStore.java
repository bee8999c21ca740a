package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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
        String body = "{\"device_id\":\"" + escape(deviceId) + "\",\"token\":\"" + escape(token) + "\"}";
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty(URL_PROPERTY, "http://127.0.0.1:8080/fcm/token")).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            connection.disconnect();
            if (status / 100 != 2) {
                throw new IOException("Token upload refused: HTTP " + status);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Token upload failed", e);
        }
    }

    private static String escape(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}

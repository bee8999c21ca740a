package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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
        String body = "{\"device_id\":\"" + escape(deviceId) + "\",\"username\":\"" + escape(username) + "\"}";
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty(URL_PROPERTY, "http://127.0.0.1:8080/username")).openConnection();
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
                throw new IOException("Username save refused: HTTP " + status);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Username save failed", e);
        }
    }

    private static String escape(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}

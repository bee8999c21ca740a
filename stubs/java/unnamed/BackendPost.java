package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Part of the stand-ins for the app's backend endpoints (BackendTokenStore, BackendUserApi, BackendCheckUser): POSTs a JSON object of
 * string fields to the URL of a system property (its default on this machine) and fails on any status other than 2xx.
 */
final class BackendPost {
    private BackendPost() {
    }

    /** Posts {"name": value, ...} (names and values alternating) and returns the answer's body; what names the request in the errors. */
    static String postJson(String urlProperty, String defaultUrl, String what, String... fields) {
        StringBuilder body = new StringBuilder("{");
        for (int i = 0; i < fields.length; i += 2) {
            if (i > 0) body.append(',');
            body.append('"').append(fields[i]).append("\":\"").append(escape(fields[i + 1])).append('"');
        }
        body.append('}');
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty(urlProperty, defaultUrl)).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                connection.disconnect();
                throw new IOException(what + " refused: HTTP " + status);
            }
            try (java.io.InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            throw new IllegalStateException(what + " failed", e);
        }
    }

    private static String escape(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}

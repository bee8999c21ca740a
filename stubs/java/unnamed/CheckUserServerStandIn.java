package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the app's server's check-user endpoint (which can't be had here): an HTTP server on loopback answering
 * BackendCheckUser's POST {"username": ...} from data, {"users": {"ana": {"username": "ana", "expiration_date": ...}}}:
 * a known user's object with 200, an unknown user 404. Point dtpro.checkUserUrl at url().
 */
public final class CheckUserServerStandIn implements AutoCloseable {
    private final HttpServer server;

    public CheckUserServerStandIn(JSONObject data) throws IOException {
        JSONObject users = data.optJSONObject("users");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/check-user", exchange -> answer(exchange, users));
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/check-user";
    }

    private static void answer(HttpExchange exchange, JSONObject users) throws IOException {
        JSONObject user = null;
        try {
            String name = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).optString("username");
            user = users == null ? null : users.optJSONObject(name);
        } catch (JSONException ignored) {
            // not JSON: no such user
        }
        byte[] body = (user == null ? "{}" : user.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(user == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}

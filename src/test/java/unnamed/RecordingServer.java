/*
 * A loopback HTTP server for tests, on a port the system picks. It serves one path, stores each
 * request body as UTF-8 text in arrival order, and answers every request with the current status
 * and no body. The server starts in the constructor, and origin() gives the base address clients
 * should call.
 */
package unnamed;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/** The tests' loopback HTTP server for the app's backend endpoints: keeps each body posted to its path, answers [status]. */
public final class RecordingServer {
    public final HttpServer server;
    /**
     * A copy-on-write list, because the handler adds from server threads while tests read.
     */
    public final List<String> bodies = new CopyOnWriteArrayList<>();
    /**
     * Read on each exchange, so a test can change the answer between requests; it starts at 200.
     */
    public final AtomicInteger status = new AtomicInteger(200);

    public RecordingServer(String path) throws IOException {
        // Port 0 lets the system choose a free port, and a backlog of 0 takes the default;
        // origin() reports the chosen port.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(path, exchange -> {
            // The whole body is read and the stream closed before responding, so bodies already
            // holds it when the client gets its answer.
            try (InputStream in = exchange.getRequestBody()) {
                bodies.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            // A length of -1 means the response carries no body.
            exchange.sendResponseHeaders(status.get(), -1);
            exchange.close();
        });
        server.start();
    }

    /** "http://127.0.0.1:port". */
    public String origin() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }
}

package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Stand-in for the native Hysteria client process (not buildable here). It does not speak
 * Hysteria: start keeps the client config it is handed for a reader, accepts (and closes) SOCKS
 * connections on the loopback port like the running client, and reports through the output
 * callback; stop ends it.
 */
public final class HysteriaCore {
    /** One line of the client's output. */
    public interface Output {
        void onLine(String line);
    }

    private static ServerSocket socket;
    private static volatile String config;

    private HysteriaCore() {}

    public static synchronized void start(String clientConfig, int socksPort, Output output) {
        stop();
        config = clientConfig;
        try {
            ServerSocket server = new ServerSocket(socksPort, 50, InetAddress.getLoopbackAddress());
            socket = server;
            Thread accept = new Thread(() -> {
                while (!server.isClosed()) {
                    // The Hysteria client answers the SOCKS5 handshake and relays the traffic;
                    // here each connection is closed at once with no SOCKS reply, so a caller sees
                    // it dropped.
                    try (Socket client = server.accept()) {
                        // connections are accepted and closed
                    } catch (IOException e) {
                        return;
                    }
                }
            }, "Hysteria-Core");
            accept.setDaemon(true);
            accept.start();
            output.onLine("client up, SOCKS5 on 127.0.0.1:" + socksPort);
        } catch (IOException e) {
            output.onLine("failed to listen: " + e.getMessage());
        }
    }

    public static synchronized void stop() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
    }

    public static synchronized boolean isRunning() {
        return socket != null;
    }

    /** The client config the last start got. */
    public static String getConfig() {
        return config;
    }
}

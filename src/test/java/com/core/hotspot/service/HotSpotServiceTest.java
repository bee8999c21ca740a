/*
 * Tests HotSpotService's HTTP proxy over loopback: a plain request forwarded to a local origin, a
 * CONNECT tunnel carrying a large reply and a later request, a malformed request, and the start
 * and stop intents with their broadcast and state. setUp starts a one-reply origin on a free
 * loopback port, picks a free port for the proxy and starts the service with it. tearDown closes
 * the origin and stops the proxy. The origin stores the header block it received, each line ended
 * by a single newline, which is what the header assertions compare against.
 */
package com.core.hotspot.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import unnamed.AppState;
import unnamed.LogBuffer;

/** The hotspot service's proxy, started and stopped by its intents, relaying on loopback. */
@RunWith(RobolectricTestRunner.class)
public class HotSpotServiceTest {
    private ServerSocket origin;
    /**
     * Written by the origin's thread and read by the test thread after the reply arrives, hence
     * the atomic reference.
     */
    private final AtomicReference<String> seenRequest = new AtomicReference<>();
    private ServiceController<HotSpotService> controller;
    private int proxyPort;

    @Before
    public void setUp() throws Exception {
        // Bound to the loopback address on any free port.
        origin = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        Thread server = new Thread(() -> {
            while (!origin.isClosed()) {
                // Serves one connection at a time: each is read to its blank line, answered and
                // closed by the try, so clients can read to end of stream.
                try (Socket s = origin.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                    StringBuilder head = new StringBuilder();
                    for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                        head.append(line).append('\n');
                    }
                    seenRequest.set(head.toString());
                    OutputStream out = s.getOutputStream();
                    // A fixed 200 reply with a five-byte body and Connection: close; the tests
                    // look for hello at the reply's end.
                    out.write("HTTP/1.1 200 OK\r\nContent-Length: 5\r\nConnection: close\r\n\r\nhello".getBytes(StandardCharsets.UTF_8));
                    out.flush();
                } catch (Exception e) {
                    // accept() throws once tearDown closes the socket, which ends this thread.
                    return;
                }
            }
        });
        server.setDaemon(true);
        server.start();
        // Binding port 0 and closing at once yields a port that was free a moment ago, for the
        // proxy to listen on.
        try (ServerSocket probe = new ServerSocket(0)) {
            proxyPort = probe.getLocalPort();
        }
        Intent start = new Intent(RuntimeEnvironment.getApplication(), HotSpotService.class).setAction("HOTSPOT_START_SERVICE");
        start.putExtra("PROXY_SERVER_PORT_KEY", proxyPort);
        // The controller is kept so a test can send the stop intent to this same service instance.
        controller = Robolectric.buildService(HotSpotService.class, start).create().startCommand(0, 1);
    }

    @After
    public void tearDown() throws Exception {
        origin.close();
        controller.get().stopProxy();
    }

    private static String readAll(InputStream in) throws Exception {
        StringBuilder sb = new StringBuilder();
        BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        // Reads chars until the connection closes, which the origin's close after its reply brings
        // about.
        for (int c = r.read(); c != -1; c = r.read()) {
            sb.append((char) c);
        }
        return sb.toString();
    }

    @Test
    public void plainRequestIsForwardedWithItsHeaders() throws Exception {
        try (Socket client = new Socket(InetAddress.getLoopbackAddress(), proxyPort)) {
            client.setSoTimeout(5000);
            // An absolute-form request line with a query; the proxy must reach the host and port
            // it names.
            String request = "GET http://127.0.0.1:" + origin.getLocalPort() + "/a?b=1 HTTP/1.1\r\nHost: 127.0.0.1\r\nX-Test: yes\r\n\r\n";
            client.getOutputStream().write(request.getBytes(StandardCharsets.UTF_8));
            String reply = readAll(client.getInputStream());
            assertTrue(reply, reply.startsWith("HTTP/1.1 200 OK") && reply.endsWith("hello"));
        }
        // The origin sees an origin-form request line, then the client's headers on their own lines.
        String head = seenRequest.get();
        assertTrue(head, head.startsWith("GET /a?b=1 HTTP/1.1\n"));
        assertTrue(head, head.contains("X-Test: yes\n"));
    }

    @Test
    public void aLargeReplyThroughTheTunnelArrivesWhole() throws Exception {
        // 32 << 20 is 33,554,432 bytes (32 MiB), filled from a fixed seed so a failing run repeats
        // the same data.
        byte[] bulk = new byte[32 << 20];
        new java.util.Random(7).nextBytes(bulk);
        try (ServerSocket bulkOrigin = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
                Socket client = new Socket(InetAddress.getLoopbackAddress(), proxyPort)) {
            // The bulk origin writes everything and closes its end; readAllBytes below returns
            // once the proxy passes that close on.
            Thread sender = new Thread(() -> {
                try (Socket s = bulkOrigin.accept()) {
                    s.getOutputStream().write(bulk);
                } catch (Exception e) {
                    return;
                }
            });
            sender.setDaemon(true);
            sender.start();
            client.setSoTimeout(10000);
            client.getOutputStream().write(("CONNECT 127.0.0.1:" + bulkOrigin.getLocalPort() + " HTTP/1.1\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            InputStream in = client.getInputStream();
            StringBuilder head = new StringBuilder();
            // Reads byte by byte so no tunneled data is pulled into a buffer before readAllBytes.
            while (!head.toString().endsWith("\r\n\r\n")) {
                head.append((char) in.read());
            }
            assertTrue(head.toString(), head.toString().startsWith("HTTP/1.1 200 OK"));
            // The client reads late, so the proxy's writes to it find its buffers full.
            Thread.sleep(1000);
            org.junit.Assert.assertArrayEquals(bulk, in.readAllBytes());
        }
    }

    private boolean lastBroadcastEnabled() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the newest broadcast is checked, and it must be the state-change one.
        Intent last = sent.get(sent.size() - 1);
        assertEquals("com.core.hotspot.STATE_CHANGED", last.getAction());
        return last.getBooleanExtra("EXTRA_STATE_ENABLED", false);
    }

    @Test
    public void malformedRequestLineIsLoggedAndTheClientClosed() throws Exception {
        new LogBuffer().clear();
        try (Socket client = new Socket(InetAddress.getLoopbackAddress(), proxyPort)) {
            client.setSoTimeout(5000);
            // A request line with no target; the proxy closes without replying, so the first read
            // is end of stream.
            client.getOutputStream().write("BROKEN\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            assertEquals(-1, client.getInputStream().read());
        }
        // The request line has no target: the parse error's own message is what the log gets.
        for (long deadline = System.currentTimeMillis() + 3000; new LogBuffer().snapshot().isEmpty() && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(20);
        }
        // The expected text is the message for reading element 1 of a one-element list.
        assertTrue(new LogBuffer().snapshot().toString(), new LogBuffer().snapshot().toString().contains("Index: 1, Size: 1"));
    }

    @Test
    public void connectTunnelsAndStopClosesThePort() throws Exception {
        // Started: the foreground notification names the port, the running flag is set and broadcast.
        assertTrue(shadowOf(controller.get()).getLastForegroundNotification() != null);
        assertEquals(Boolean.TRUE, AppState.state.getValue());
        assertTrue(lastBroadcastEnabled());
        try (Socket client = new Socket(InetAddress.getLoopbackAddress(), proxyPort)) {
            client.setSoTimeout(5000);
            String connect = "CONNECT 127.0.0.1:" + origin.getLocalPort() + " HTTP/1.1\r\nHost: x\r\n\r\n";
            client.getOutputStream().write(connect.getBytes(StandardCharsets.UTF_8));
            BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
            // The tunnel opens with a 200 status line; the rest of the reply's head is skipped up
            // to its blank line.
            assertEquals("HTTP/1.1 200 OK", in.readLine());
            for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) { }
            // This request travels through the tunnel as raw bytes, so the origin sees it as sent.
            client.getOutputStream().write("GET /t HTTP/1.1\r\nHost: x\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            StringBuilder body = new StringBuilder();
            for (int c = in.read(); c != -1; c = in.read()) {
                body.append((char) c);
            }
            assertTrue(body.toString(), body.toString().endsWith("hello"));
        }
        // Unlike the plain path, nothing is rewritten: the origin's head is exactly the client's
        // two lines.
        assertEquals("GET /t HTTP/1.1\nHost: x\n", seenRequest.get());

        Intent stop = new Intent(RuntimeEnvironment.getApplication(), HotSpotService.class).setAction("HOTSPOT_STOP_SERVICE");
        controller.withIntent(stop).startCommand(0, 2);
        // The accepting thread lets go of the port as it wakes from the closed channel: give it a moment.
        boolean refused = false;
        // Tries a connection every 50 ms for up to 3 seconds; one still accepted means the port is
        // open yet.
        for (long deadline = System.currentTimeMillis() + 3000; !refused && System.currentTimeMillis() < deadline; ) {
            try (Socket again = new Socket(InetAddress.getLoopbackAddress(), proxyPort)) {
                Thread.sleep(50);
            } catch (java.net.ConnectException e) {
                refused = true;
            }
        }
        assertTrue("the proxy port is closed after HOTSPOT_STOP_SERVICE", refused);
        // The proxy server is dropped, and the running flag and the last broadcast both report
        // disabled.
        assertFalse(controller.get().getProxyServer() != null);
        assertEquals(Boolean.FALSE, AppState.state.getValue());
        assertFalse(lastBroadcastEnabled());
    }
}

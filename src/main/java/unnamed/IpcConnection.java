/*
 * Each connection takes exactly one request, fails that request's task at once, and then reports
 * itself closed, so the client must make a new connection.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * One connection to the Play services messenger: requests queue until it is bound. Play services is not
 * here, so the connection never binds and each request fails at once.
 */
public final class IpcConnection {
    public final MessengerIpcClient client;
    public final Queue queue = new ArrayDeque();
    public int state;

    public IpcConnection(MessengerIpcClient client) {
        this.client = client;
    }

    /** Takes the request unless this connection is closed (state 4); a new connection is made then. */
    public synchronized boolean sendRequest(IpcRequest request) {
        if (state == 4) {
            return false;
        }
        // Marking the connection closed before failing the request means state 0 accepts one
        // request and becomes 4, and the next call is refused. Because the method is synchronized,
        // two threads cannot both take a request.
        state = 4;
        request.completion.task.fail(new IllegalStateException("Play services messenger is not available"));
        return true;
    }
}

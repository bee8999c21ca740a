/*
 * Serves one of two roles, chosen by the constructor: flow control for a multiplexed stream
 * transport, or a process-wide queue for IPC requests. In the transport role, context holds the
 * StreamTransport, sink the FrameWriter, and delegate the connection-level StreamFlowState whose
 * window bounds every stream. In that role sendData, windowUpdate and drainBuffers write within
 * the smaller of the stream and connection windows, buffer the rest and flush the writer. In the
 * IPC role, getInstance builds one shared client, and enqueue replaces its IpcConnection delegate
 * whenever that connection refuses a request.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class MessengerIpcClient
{
    /**
     * Shared IPC-role client, created lazily by getInstance under the class lock.
     */
    public static MessengerIpcClient instance;

    public final Object context;
    public final AutoCloseable sink;
    /**
     * Holds the connection-level StreamFlowState in the transport role and the current
     * IpcConnection in the IPC role.
     */
    public Object delegate;
    public int window;

    public MessengerIpcClient(StreamTransport transport, FrameWriter writer) {
        this.context=transport;
        this.sink=writer;
        // Connection window starts at 65535, matching the flow state created on the next line.
        window=65535;
        delegate = new StreamFlowState(this,0, 65535,null);
    }


    public MessengerIpcClient(Context myDes, ScheduledExecutorService scheduler) {
        this.delegate = new IpcConnection( this );
        this.window = 1;
        this.sink= (AutoCloseable) scheduler;
        // Keeps the application context rather than the caller's, because the shared instance
        // outlives its callers.
        this.context = myDes.getApplicationContext();
    }

    public static synchronized MessengerIpcClient getInstance(Context myDes) {
        if (instance == null) {
            // One-thread scheduled executor; the unconfigurable wrapper stops callers from
            // reconfiguring its pool.
            instance = new MessengerIpcClient(myDes, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new NamedThreadFactory("MessengerIpcClient"))));
        }
        return instance;
    }

    public void sendData(boolean endStream, StreamFlowState dest, Buffer2 source, boolean flush) {
        Checks.requireNonNull("source", source);
        // Example: stream window 100, connection window 50, 80 bytes to send and nothing buffered.
        // Fifty bytes are written now with end-of-stream false, the rest is buffered, and
        // endStream is remembered.
        int remainingInWindow = Math.min(dest.window, ((StreamFlowState) dest.controller.delegate).window);
        boolean hasBufferedData = dest.pendingBuffer.size > 0;
        int length = (int) source.size;

        // Data already in the buffer forces queueing, so bytes leave in the order they arrived.
        if (!hasBufferedData && remainingInWindow >= length) {
            dest.write(length, source, endStream);
        } else {
            if (!hasBufferedData && remainingInWindow > 0) {
                dest.write(remainingInWindow, source, false);
            }
            dest.pendingBuffer.write((int) source.size, source);
            // ORed so that an end-of-stream set by an earlier call is never cleared.
            dest.pendingEndOfStream = endStream | dest.pendingEndOfStream;
        }
        if (flush) {
            try {
                ((FrameWriter) this.sink).flush();
            } catch (IOException e) {
                ErrorReporter2.rethrow(e);
            }
        }
    }

    /**
     * A null stream means a connection-level update, which can unblock every stream, so all
     * buffers are redistributed. Otherwise only this stream writes, still capped by the connection
     * window.
     */
    public void windowUpdate(StreamFlowState stream, int delta) {
        if (stream == null) {
            StreamFlowState global = (StreamFlowState) this.delegate;
            global.incrementWindow(delta);
            drainBuffers();
        } else {
            stream.incrementWindow(delta);
            WriteCounter uploadCounter = new WriteCounter(0, 0);
            int allowedBytes = Math.min(stream.window, ((StreamFlowState) stream.controller.delegate).window);
            stream.writeBytes(allowedBytes, uploadCounter);

            // Flushes only when at least one write happened.
            if (uploadCounter.writes > 0) {
                try {
                    ((FrameWriter) this.sink).flush();
                } catch (IOException e) {
                    ErrorReporter2.rethrow(e);
                }
            }
        }
    }

    public void drainBuffers() {
        StreamTransport multiplexer =( (StreamTransport)this.context );
        StreamFlowState[] connections = multiplexer.getActiveStreams();
        // Arrays.asList writes through to the array, so the shuffle changes which stream gets the
        // first share on each call.
        Collections.shuffle(Arrays.asList(connections));
        WriteCounter aggregateCounter = new WriteCounter(0, 0);

        int sharedCredits = ((StreamFlowState) this.delegate).window;
        int activeConnections = connections.length;

        // Spread the shared window across the streams that still have buffered data.
        while (activeConnections > 0 && sharedCredits > 0) {
            // Example: 10 credits and three streams each wanting 8 bytes. The share is
            // ceil(10/3)=4, so they get 4, 4 and 2, credits reach 0, and the loop ends.
            int perConnection = (int) Math.ceil((float) sharedCredits / activeConnections);
            int nextIndex = 0;

            for (int i = 0; i < activeConnections && sharedCredits > 0; i++) {
                StreamFlowState connection = connections[i];
                // A stream's want is its buffered bytes, capped by its own window, minus what
                // earlier rounds already allocated to it.
                int desired = Math.min(sharedCredits, Math.min(
                        Math.max(0, Math.min(connection.window, (int) connection.pendingBuffer.size)) - connection.allocatedBytes,
                        perConnection));

                if (desired > 0) {
                    connection.allocatedBytes += desired;
                    sharedCredits -= desired;
                }

                if (Math.max(0, Math.min(connection.window, (int) connection.pendingBuffer.size)) - connection.allocatedBytes > 0) {
                    // Streams that still want more are compacted to the front for the next round;
                    // satisfied ones drop out.
                    connections[nextIndex++] = connection;
                }
            }

            activeConnections = nextIndex;
        }

        // Walks a fresh getActiveStreams() and resets allocatedBytes to 0, which the next
        // drainBuffers relies on.
        for ( StreamFlowState connection : multiplexer.getActiveStreams()) {
            connection.writeBytes(connection.allocatedBytes, aggregateCounter);
            connection.allocatedBytes = 0;
        }

        if (aggregateCounter.writes > 0) {
            try {
                ((FrameWriter)this.sink).flush();
            } catch (IOException e) {
                ErrorReporter2.rethrow(e);
            }
        }
    }

    /**
     * Synchronized so that replacing delegate cannot race another enqueue.
     */
    public synchronized Task enqueue(IpcRequest request) {
        // 3 is Log.DEBUG.
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            String message = "Queueing ".concat(request.toString());
            Log.d("MessengerIpcClient", message);
        }

        // When the current connection refuses the request, a new IpcConnection replaces it and
        // takes the request; the second send's result is not checked.
        if (!((IpcConnection) this.delegate).sendRequest(request)) {
            IpcConnection client = new IpcConnection(this);
            this.delegate = client;
            client.sendRequest(request);
        }

        return request.completion.task;
    }
}

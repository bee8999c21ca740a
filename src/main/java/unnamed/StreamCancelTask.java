/*
 * Task that resets or forgets a stream on a StreamConnection, with the variant choosing the
 * action. Variant 0 and the default branch write a reset with the CANCEL code, then drop the
 * stream id from the connection's pushed-stream set while holding the connection lock. Variant 1
 * only drops the id. Every branch returns VoidResult.INSTANCE.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class StreamCancelTask implements Task {

    public final int variant;

    public final StreamConnection connection;

    public final int streamId;

    /**
     * Ignores items and flag and fixes the variant at 2, which takes the default branch (reset,
     * then forget).
     */
    public StreamCancelTask(StreamConnection connection, int streamId, List items, boolean flag) {
        this.variant = 2;
        this.connection = connection;
        this.streamId = streamId;
    }

    @Override // unnamed.Task
    public final Object run() {
        switch (variant) {
            case 0:
                {
                    StreamConnection connection = this.connection;
                    int streamId = this.streamId;
                    // Calling getClass() here only forces a NullPointerException when taskRunner
                    // is null.
                    connection.taskRunner.getClass();
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        connection.writer.resetStream(streamId, StreamErrorCode.CANCEL);
                        // The lock on the connection guards pushedStreamIds while the id is
                        // removed.
                        synchronized (connection) {
                            connection.pushedStreamIds.remove(streamId);
                        }
                    } catch (IOException e) {}
                    return VoidResult.INSTANCE;
                }
            case 1:
                {
                    StreamConnection connection = this.connection;
                    int streamId = this.streamId;
                    connection.taskRunner.getClass();
                    // Sends no reset; it only forgets the stream id under the connection lock.
                    synchronized (connection) {
                        connection.pushedStreamIds.remove(streamId);
                    }
                    return VoidResult.INSTANCE;
                }
            default:
                {
                    StreamConnection connection = this.connection;
                    int streamId = this.streamId;
                    connection.taskRunner.getClass();
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        connection.writer.resetStream(streamId, StreamErrorCode.CANCEL);
                        synchronized (connection) {
                            connection.pushedStreamIds.remove(streamId);
                        }
                    } catch (IOException e) {}
                    return VoidResult.INSTANCE;
                }
        }
    }

    /**
     * Ignores extra; any variant other than 0 or 1 behaves like 2.
     */
    public StreamCancelTask(StreamConnection connection, int streamId, Object extra, int variant) {
        this.variant = variant;
        this.connection = connection;
        this.streamId = streamId;
    }
}

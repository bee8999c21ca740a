/*
 * Holds a connection's task runner, a writer that can reset streams, and the ids of pushed
 * streams.
 */
package unnamed;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

/** okhttp's Http2Connection as StreamCancelTask sees it: its task runner, frame writer and pushed stream ids. */
public class StreamConnection {
    /** Writes frames to the peer. */
    public interface Writer {
        /**
         * Throws IOException when the reset frame cannot be written.
         */
        void resetStream(int streamId, StreamErrorCode errorCode) throws IOException;
    }

    public final Object taskRunner;
    public final Writer writer;
    /**
     * Each id is kept once and iterated in insertion order; the set does no locking of its own.
     */
    public final Set<Integer> pushedStreamIds = new LinkedHashSet<>();

    public StreamConnection(Object taskRunner, Writer writer) {
        this.taskRunner = taskRunner;
        this.writer = writer;
    }
}

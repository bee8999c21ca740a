/*
 * Tracks send windows per stream and, through the controller's delegate, for the whole connection.
 * incrementWindow grows a window with an overflow check. write splits data into chunks bounded by
 * the connection window and sends them through the controller's sink, charging both windows.
 * writeBytes drains the pending buffer through write and records the writes and bytes in a
 * counter.
 */
package unnamed;

import java.io.IOException;

/**
 * Flow-control state of one stream (or, with id 0, of the connection): its send window and the data
 * waiting for window.
 */
public final class StreamFlowState {
    public final MessengerIpcClient controller;
    public final int streamId;
    public int window;
    public final Object stream;
    public final Buffer2 pendingBuffer = new Buffer2();
    public boolean pendingEndOfStream;
    public int allocatedBytes;

    public StreamFlowState(MessengerIpcClient controller, int streamId, int window, Object stream) {
        this.controller = controller;
        this.streamId = streamId;
        this.window = window;
        this.stream = stream;
    }

    public int incrementWindow(int delta) {
        // Rejects a positive delta that would pass Integer.MAX_VALUE, e.g. window 2147483000 plus
        // 1000; a negative delta is not checked and shrinks the window.
        if (delta > 0 && Integer.MAX_VALUE - delta < window) {
            throw new IllegalArgumentException("Window size overflow for stream: " + streamId);
        }
        window += delta;
        return window;
    }

    /** Sends byteCount bytes of source now, using up this stream's and the connection's window. */
    public void write(int byteCount, Buffer2 source, boolean endOfStream) {
        StreamFlowState connection = (StreamFlowState) controller.delegate;
        int left = byteCount;
        // Loops until all bytes are sent or the connection window is spent; e.g. 100 bytes with a
        // 60-byte connection window sends 60, then stops with 40 unsent. With byteCount 0 one
        // empty frame still goes out, which is how an end-of-stream flag is sent alone.
        do {
            // Bounded by the connection window only; this stream's window is reduced by the same
            // amount.
            int chunk = Math.min(left, connection.window);
            connection.window -= chunk;
            window -= chunk;
            try {
                ((FrameWriter) controller.sink).data(endOfStream && chunk == left, streamId, source, chunk);
            } catch (IOException e) {
                // The IOException is rethrown unchecked so the method needs no throws clause.
                throw new IllegalStateException(e);
            }
            left -= chunk;
        } while (left > 0 && connection.window > 0);
    }

    /** Sends up to bytes of the pending data and counts the writes. */
    public void writeBytes(int bytes, WriteCounter counter) {
        int toWrite = Math.min(bytes, (int) pendingBuffer.size);
        // Returns when nothing is to be sent, unless an end of stream is pending on an empty
        // buffer, which still needs one empty frame.
        if (toWrite <= 0 && !(pendingEndOfStream && pendingBuffer.size == 0)) {
            return;
        }
        // End is flagged only when this write covers the whole buffer; e.g. with 30 bytes buffered
        // and bytes 10, 10 are sent without the flag.
        boolean end = pendingEndOfStream && toWrite == pendingBuffer.size;
        write(toWrite, pendingBuffer, end);
        if (end) {
            pendingEndOfStream = false;
        }
        // Counts one write per call, even when only an end flag with zero bytes went out.
        counter.writes++;
        counter.bytes += toWrite;
    }
}

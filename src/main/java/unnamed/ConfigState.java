/*
 * Close, timeout and a read into a SegmentedBuffer, where read2 takes the byte count before the
 * buffer.
 */
package unnamed;

/** The configuration half of a ScreenSource; as StreamWrapper implements it, okio's Source. */
public interface ConfigState {
    void close();

    StreamTimeout timeout();

    long read2(long byteCount, SegmentedBuffer buffer);
}

/*
 * Holds one fixed 8192-byte segment in which pos and limit mark the readable bytes; pop takes a
 * segment out of its ring.
 */
package unnamed;

/**
 * A segment of a segmented buffer (okio's Segment, copied into the app): bytes data[pos, limit), in a
 * circular doubly linked list.
 */
public final class BufferSegment {
    public static final int SIZE = 8192;

    public final byte[] data;
    public int pos;
    public int limit;
    public BufferSegment next;
    public BufferSegment prev;

    public BufferSegment() {
        this.data = new byte[SIZE];
    }

    /** Unlinks this segment; returns the one after it, or null if it was the only one. */
    public BufferSegment pop() {
        // A segment linked to itself is the only one, so there is no successor to return.
        BufferSegment result = next != this ? next : null;
        // The neighbours are joined before this segment's own links are cleared; for a lone
        // segment, this only points it at itself until the next lines clear it.
        prev.next = next;
        next.prev = prev;
        next = null;
        prev = null;
        return result;
    }
}

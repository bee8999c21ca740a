/*
 * A byte buffer over a circular doubly linked list of BufferSegments: head is the oldest segment
 * and head.prev the tail. Reads start at head, skip advances pos and pops drained segments, and
 * writableSegment hands writers the tail, appending a pooled segment when room runs out. size
 * counts readable bytes across all segments.
 */
package unnamed;

import java.nio.charset.Charset;

/** okio's Buffer, copied into the app: bytes held in a ring of BufferSegments, read from the head. */
public final class SegmentedBuffer {
    public BufferSegment head;
    public long size;

    public byte getByte(long index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("size=" + size + " index=" + index);
        }
        BufferSegment s = head;
        // Walks forward one segment's readable span at a time. Example: with spans of 3 and 5,
        // index 4 skips the first (index becomes 1) and reads the second's byte at pos + 1.
        while (index >= s.limit - s.pos) {
            index -= s.limit - s.pos;
            s = s.next;
        }
        return s.data[s.pos + (int) index];
    }

    public String readString(long byteCount, Charset charset) {
        // Bytes are copied before skip, so a count above size throws IndexOutOfBoundsException
        // from getByte and leaves the buffer unchanged.
        byte[] bytes = new byte[(int) byteCount];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = getByte(i);
        }
        skip(byteCount);
        return new String(bytes, charset);
    }

    public void skip(long byteCount) {
        if (byteCount > size) {
            throw new IllegalArgumentException("skip " + byteCount + " of " + size + " bytes");
        }
        while (byteCount > 0) {
            // Each step takes at most the head's readable span, and a drained head is replaced by
            // what pop returns.
            int n = (int) Math.min(byteCount, head.limit - head.pos);
            size -= n;
            byteCount -= n;
            head.pos += n;
            if (head.pos == head.limit) {
                head = head.pop();
            }
        }
    }

    /** The tail segment with room for at least minCapacity bytes, linking a new one when it has none. */
    public BufferSegment writableSegment(int minCapacity) {
        // An empty buffer gets one pooled segment linked to itself as a one-segment ring.
        if (head == null) {
            BufferSegment result = BufferSegmentPool.take();
            head = result;
            result.prev = result;
            result.next = result;
            return result;
        }
        BufferSegment tail = head.prev;
        // Room is counted from the tail's limit up to SIZE. When minCapacity doesn't fit, a pooled
        // segment is linked between the tail and head and becomes the tail. Neither size nor limit
        // changes here.
        if (tail.limit + minCapacity > BufferSegment.SIZE) {
            BufferSegment added = BufferSegmentPool.take();
            added.prev = tail;
            added.next = tail.next;
            tail.next.prev = added;
            tail.next = added;
            tail = added;
        }
        return tail;
    }
}

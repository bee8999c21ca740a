/*
 * Keeps a free list of segments linked through next and counts the pooled bytes, so the pool holds
 * at most 64 KiB, which is eight segments.
 */
package unnamed;

/** okio's SegmentPool: keeps unlinked segments for reuse (up to 64 KiB). */
public final class BufferSegmentPool {
    private static final int MAX_SIZE = 64 * 1024;
    private static BufferSegment next;
    private static int byteCount;

    private BufferSegmentPool() {
    }

    public static synchronized BufferSegment take() {
        BufferSegment result = next;
        if (result == null) {
            // An empty pool makes a fresh segment.
            return new BufferSegment();
        }
        next = result.next;
        result.next = null;
        byteCount -= BufferSegment.SIZE;
        return result;
    }

    public static synchronized void recycle(BufferSegment segment) {
        // For example, with eight segments already pooled (65536 bytes), a ninth is not kept.
        if (byteCount + BufferSegment.SIZE > MAX_SIZE) {
            return;
        }
        byteCount += BufferSegment.SIZE;
        segment.next = next;
        // pos and limit are reset, so a segment taken later starts empty.
        segment.pos = 0;
        segment.limit = 0;
        next = segment;
    }
}

/*
 * next starts null and can be set only once, by trySetNext's compare-and-set, so exactly one of
 * several racing writers wins; removal is a separate volatile flag that never clears.
 */
package unnamed;

/** A node of a concurrent linked list: its next node, or the closed marker once the list is closed. */
public class ListNode {
    private final java.util.concurrent.atomic.AtomicReference<Object> next = new java.util.concurrent.atomic.AtomicReference<>();
    public volatile boolean removed;

    public Object nextOrClosed() {
        return next.get();
    }

    public boolean trySetNext(Object node) {
        return next.compareAndSet(null, node);
    }

    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        removed = true;
    }
}

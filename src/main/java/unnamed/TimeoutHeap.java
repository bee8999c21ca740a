/*
 * Keeps WatchdogTimeout nodes in a binary min-heap ordered by timeoutAt, stored from index 1, so
 * the root nodes[1] holds the earliest deadline. Each node's heapIndex mirrors its slot, and swap
 * refreshes it on every move, so remove can find a node directly. insertAt places a node and sifts
 * it up. remove fills the hole with the last node and sifts that node both ways.
 */
package unnamed;

/** okio's AsyncTimeout priority queue copy: a 1-based binary heap of timeouts by timeoutAt. */
public final class TimeoutHeap {
    public Object[] nodes = new WatchdogTimeout[8];
    /**
     * This is the count of stored nodes and also the index of the last one. insertAt leaves it
     * unchanged, so the caller must count a new node in size.
     */
    public int size;

    public void insertAt(int index, WatchdogTimeout node) {
        nodes[index] = node;
        node.heapIndex = index;
        siftUp(index);
    }

    public void remove(WatchdogTimeout node) {
        int index = node.heapIndex;
        WatchdogTimeout last = (WatchdogTimeout) nodes[size];
        nodes[size] = null;
        size--;
        node.heapIndex = -1;
        if (last != node) {
            nodes[index] = last;
            last.heapIndex = index;
            siftDown(index);
            // The moved node may be earlier than its new parent or later than its children, so
            // both sifts run. siftUp starts from wherever siftDown left the node.
            siftUp(last.heapIndex);
        }
    }

    private void siftUp(int index) {
        while (index > 1) {
            // Example: index 5 has parent 2 and children 10 and 11.
            int parent = index >> 1;
            if (((WatchdogTimeout) nodes[parent]).timeoutAt <= ((WatchdogTimeout) nodes[index]).timeoutAt) {
                return;
            }
            swap(parent, index);
            index = parent;
        }
    }

    private void siftDown(int index) {
        while (true) {
            int child = index << 1;
            if (child > size) {
                return;
            }
            if (child + 1 <= size && ((WatchdogTimeout) nodes[child + 1]).timeoutAt < ((WatchdogTimeout) nodes[child]).timeoutAt) {
                child++;
            }
            if (((WatchdogTimeout) nodes[index]).timeoutAt <= ((WatchdogTimeout) nodes[child]).timeoutAt) {
                return;
            }
            swap(index, child);
            index = child;
        }
    }

    private void swap(int a, int b) {
        Object t = nodes[a];
        nodes[a] = nodes[b];
        nodes[b] = t;
        ((WatchdogTimeout) nodes[a]).heapIndex = a;
        ((WatchdogTimeout) nodes[b]).heapIndex = b;
    }
}

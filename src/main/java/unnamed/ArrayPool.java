/*
 * Keeps released keys in a queue so they can be reused.
 */
package unnamed;

import java.util.ArrayDeque;

/** Glide BaseKeyPool copy: keeps up to 20 released keys for reuse. */
public class ArrayPool {
    public final ArrayDeque<Releasable> queue = new ArrayDeque<>();

    public void put(Releasable key) {
        // Once 20 keys are queued, any further key is dropped rather than queued.
        if (queue.size() < 20) {
            queue.offer(key);
        }
    }
}

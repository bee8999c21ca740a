/*
 * Singly linked node pairing a task with the executor that runs it; only next can change. EMPTY is
 * a shared node with a null task and executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ListenerNode {
    public static final ListenerNode EMPTY = new ListenerNode();
    public final Runnable task;
    public final Executor executor;
    public ListenerNode next;

    public ListenerNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }

    public ListenerNode() {
        this.task = null;
        this.executor = null;
    }
}

/*
 * Bundles one work queue, created per instance, with an enabled flag that the constructor always
 * sets to true.
 */
package unnamed;

public final class QueueState {
    public final WorkQueue queue = new WorkQueue(4);
    public final boolean enabled;

    public QueueState() {
        this.enabled = true;
    }
}

/*
 * A posted task that holds its kind, owner and payload in final public fields, and run reports the
 * kind in the exception it throws.
 */
package unnamed;

/** A posted gRPC task with its owner and payload (kind 23: shut a subchannel down with a status). */
public class PairedTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public PairedTask(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("kind " + kind);
    }
}

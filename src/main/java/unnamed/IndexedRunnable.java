/*
 * Holds an owner, a token, a reason and a kind, but running it always throws
 * UnsupportedOperationException with the kind in the message.
 */
package unnamed;

/** Runnables picked by kind (R8-merged lambdas); kind 6 is WorkManager's stop-work step, which this app never reaches. */
public final class IndexedRunnable implements Runnable {
    public final Object owner;
    public final Object token;
    public final Object reason;
    public final int kind;

    public IndexedRunnable(Object owner, Object token, Object reason, int kind) {
        this.owner = owner;
        this.token = token;
        this.reason = reason;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Fails whatever the kind, and never reads the stored fields.
        throw new UnsupportedOperationException("library copy step " + kind + " is not part of this app");
    }
}

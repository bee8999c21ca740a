/*
 * Runnable storing an owner, a future holder, an attempt and an integer kind for its run step.
 */
package unnamed;

/** gRPC RetriableStream's scheduled retry (R8-merged lambda, kind 5); not reached in this app. */
public final class RetryTask implements Runnable {
    public final Object owner;
    public final FutureHolder holder;
    public final Attempt attempt;
    /**
     * All four fields are final and set once by the constructor, with no null checks.
     */
    public final int kind;

    public RetryTask(Object owner, FutureHolder holder, Attempt attempt, int kind) {
        this.owner = owner;
        this.holder = holder;
        this.attempt = attempt;
        this.kind = kind;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("library copy step " + kind + " is not part of this app");
    }
}

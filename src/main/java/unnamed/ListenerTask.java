/*
 * Keeps an owner and a kind fixed at construction; run always throws UnsupportedOperationException
 * with a message naming the kind, on whatever thread runs it.
 */
package unnamed;

/** gRPC RetriableStream listener steps picked by kind (R8-merged lambdas); not reached in this app. */
public final class ListenerTask implements Runnable {
    public final Object owner;
    public final int kind;

    public ListenerTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("library copy step " + kind + " is not part of this app");
    }
}

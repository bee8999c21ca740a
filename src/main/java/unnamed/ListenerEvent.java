/*
 * Holds an owner, a value, a kind and a flag as final fields set at construction; run always
 * throws UnsupportedOperationException with a message naming the kind, on whatever thread runs it.
 */
package unnamed;

/** gRPC RetriableStream listener events carrying a value, picked by kind (R8-merged lambdas); not reached in this app. */
public final class ListenerEvent implements Runnable {
    public final Object owner;
    public final Object value;
    public final int kind;
    public final boolean flag;

    public ListenerEvent(Object owner, Object value, int kind, boolean flag) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("library copy step " + kind + " is not part of this app");
    }
}

/*
 * Both defaults throw UnsupportedOperationException naming the method, so an implementer overrides
 * whichever one its caller uses.
 */
package unnamed;

/** Takes one event. */
public interface Acceptor {
    default void consume(Object event) {
        throw new UnsupportedOperationException("consume");
    }

    /** Takes a client and the result holder (a Play services RemoteCall). */
    default void accept(Object client, Object result) {
        throw new UnsupportedOperationException("accept");
    }
}

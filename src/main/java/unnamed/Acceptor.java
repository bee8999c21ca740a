package unnamed;

/** Takes one event. */
public interface Acceptor {
    default void consume(Object event) {
        throw new UnsupportedOperationException("consume");
    }
}

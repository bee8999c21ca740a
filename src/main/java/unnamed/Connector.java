package unnamed;

/** The connection factory a ThreadPoolConfig uses. */
public interface Connector {
}

/*
 * An immutable host and port pair; neither value is validated.
 */
package unnamed;

/** The remote end of a connection (host and port). */
public final class RemoteAddress {
    public final String host;
    public final int port;

    public RemoteAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }
}

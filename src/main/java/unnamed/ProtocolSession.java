/*
 * Plain mutable holders: connection and config both start null, so readers must check them before
 * dereferencing.
 */
package unnamed;

/** The session a ProtocolMessageWriter writes for, with its connection and that connection's config. */
public class ProtocolSession {
    public Connection connection;

    public static class Connection {
        public ProtocolConfig config;
    }
}

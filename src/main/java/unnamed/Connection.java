/*
 * A holder of public fields that callers set; the constructors fill only hostname and port. Only
 * close is synchronized, so swapping out the transport happens under one lock and a given
 * transport is handed to close once.
 */
package unnamed;

import com.trilead.ssh2.DHGexParameters;
import com.trilead.ssh2.crypto.CryptoWishList;
import java.security.SecureRandom;
import java.util.Vector;

/**
 * A constraint connection of a widget: its owner, type, margin and target connection. As the SSH connection
 * (trilead's Connection; VpnTunnel's SshSession): the server's hostname and port, its socket supplier, transport,
 * connection monitors and key-exchange settings.
 */
public class Connection {
    public ConstraintWidget owner;
    public int type;
    public int margin;
    public Connection target;

    public String hostname;
    public int port;
    public SocketSupplier socketSupplier;
    public Transport transport;
    /**
     * Vector's own methods are synchronized, so monitors can be changed from several threads.
     */
    public Vector<Object> monitors = new Vector<>();
    public CryptoWishList cryptoWishList = new CryptoWishList();
    public DHGexParameters gexParameters = new DHGexParameters();
    /**
     * Stays null until a caller sets it; nothing here creates one.
     */
    public SecureRandom random;
    public ChannelDispatcher dispatcher;

    public Connection() {
    }

    public Connection(String hostname, int port) {
        this.hostname = hostname;
        this.port = port;
    }

    public int getMargin() {
        return margin;
    }

    /** Closes the SSH transport (and its socket) with [cause]; a later connect starts afresh. */
    public synchronized void close(Throwable cause) {
        // The field is cleared under the lock before the transport is closed, so a second close,
        // including a reentrant call from inside current.close, finds null and does nothing.
        Transport current = transport;
        transport = null;
        if (current != null) {
            current.close(cause);
        }
    }

    /**
     * Same effect as close; it only gives callers another name for it.
     */
    public void closeWith(Throwable cause) {
        close(cause);
    }
}

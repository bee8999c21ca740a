/*
 * Contract for TLS socket helpers: check whether the helper is supported and matches a socket,
 * configure a socket for a host and protocol list, and read the selected protocol.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SslSocketAdapter {
    
    boolean isSupported();
    
    String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException;
    
    boolean matchesSocket(SSLSocket sslSocket);
    
    void configureTls(SSLSocket sslSocket, String hostname, List protocols) throws IOException, NoSuchMethodException;
}

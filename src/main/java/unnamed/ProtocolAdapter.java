/*
 * A per-provider strategy: subclasses configure protocols on a socket, read back the negotiated
 * level and report a variant code, and the final provider field ties them to one security
 * provider.
 */
package unnamed;

import java.security.Provider;
import java.util.List;
import javax.net.ssl.SSLSocket;

/** grpc-okhttp's Platform: how TLS sockets of one security provider negotiate the application protocol. */
public abstract class ProtocolAdapter {
    public final Provider provider;

    public ProtocolAdapter(Provider provider) {
        this.provider = provider;
    }

    public abstract void configureProtocols(SSLSocket socket, String hostname, List protocols);

    public abstract String getProtocolLevel(SSLSocket socket);

    public abstract int getVariant();
}

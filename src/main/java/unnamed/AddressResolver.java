/*
 * Resolves a host and port, with the port first; a failed lookup throws UnknownHostException.
 */
package unnamed;

import java.net.InetSocketAddress;

/** Resolves a host name and port to a socket address. */
public interface AddressResolver {
    InetSocketAddress resolveAddress(int port, String host) throws java.net.UnknownHostException;
}

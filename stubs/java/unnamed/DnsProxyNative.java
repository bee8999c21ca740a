package unnamed;

/**
 * Stand-in for the app's native DNS proxy (it forwards the TUN's DNS queries to a resolver).
 * It keeps the resolver it is handed for a reader.
 */
public final class DnsProxyNative {
    private static volatile String resolver;

    private DnsProxyNative() {}

    public static void start(String resolverHost) {
        resolver = resolverHost;
    }

    public static void stop() {
        resolver = null;
    }

    public static String getResolver() {
        return resolver;
    }
}

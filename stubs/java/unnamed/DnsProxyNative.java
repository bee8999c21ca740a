package unnamed;

/**
 * Stand-in for the app's native DNS proxy (it forwards the TUN's DNS queries to a resolver).
 * It forwards nothing: start and stop only let the app's calls run.
 */
public final class DnsProxyNative {
    private DnsProxyNative() {}

    public static void start(String resolverHost) {
    }

    public static void stop() {
    }
}

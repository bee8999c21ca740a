/*
 * One protocol value, SSL_PROXY, built with the USERNAME scope kind and true; equality ignores the
 * constructor arguments, so any two instances are equal and all share one fixed hash.
 */
package unnamed;

public final class SslProxyProtocol extends ScopeFlags {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SslProxyProtocol)) {
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        return 768481749;
    }
    @Override
    public final String toString() {
        return "SslProxy";
    }
    public static final SslProxyProtocol SSL_PROXY = new SslProxyProtocol("SSL_PROXY", ScopeKind.USERNAME, true);

    public SslProxyProtocol(String name, ScopeKind credentialKind, boolean secure) {
        super(name, credentialKind, secure);
    }
}

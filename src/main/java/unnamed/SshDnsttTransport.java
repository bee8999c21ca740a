/*
 * Defines the SSH_DNSTT transport constant, built with the USERNAME scope kind and enabled. Every
 * instance equals every other and shares one fixed hash, and toString gives a shorter display
 * label.
 */
package unnamed;

public final class SshDnsttTransport extends ScopeFlags {
    public static final SshDnsttTransport SSH_DNSTT = new SshDnsttTransport("SSH_DNSTT", ScopeKind.USERNAME, true);

    public SshDnsttTransport(String name, ScopeKind authMode, boolean enabled) {
        super(name, authMode, enabled);
    }

    @Override
    public final String toString() {
        return "SshDnstt";
    }

    @Override
    public final int hashCode() {
        return 642767444;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SshDnsttTransport;
    }
}

/*
 * Any VariantBoth equals INSTANCE because equals tests only the class, never the name, kind or
 * flag; hashCode is taken from the class name so it agrees with equals.
 */
package unnamed;

/** The SSH connection mode over SSL/TLS with SNI and a payload. */
public final class VariantBoth extends ScopeFlags {
    public static final VariantBoth INSTANCE = new VariantBoth("SSL_PAYLOAD", ScopeKind.USERNAME, true);

    public VariantBoth(String name, ScopeKind kind, boolean enabled) {
        super(name, kind, enabled);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof VariantBoth;
    }

    @Override
    public int hashCode() {
        return VariantBoth.class.getName().hashCode();
    }

    @Override
    public String toString() {
        return "SslPayload";
    }
}

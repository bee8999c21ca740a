/*
 * equals ignores the constructor arguments and checks only the class, so every VariantB equals
 * INSTANCE; hashCode uses the class name to stay consistent with that.
 */
package unnamed;

/** The SSH connection mode over SSL/TLS with SNI. */
public final class VariantB extends ScopeFlags {
    public static final VariantB INSTANCE = new VariantB("SSL_DIRECT", ScopeKind.USERNAME, true);

    public VariantB(String name, ScopeKind kind, boolean enabled) {
        super(name, kind, enabled);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof VariantB;
    }

    @Override
    public int hashCode() {
        return VariantB.class.getName().hashCode();
    }

    @Override
    public String toString() {
        return "SslDirect";
    }
}

/*
 * A singleton mode. equals checks only the class, so any VariantA equals INSTANCE whatever its
 * name, kind or flag, and hashCode comes from the class name so that equal objects hash alike.
 */
package unnamed;

/** The SSH connection mode over HTTP proxy with a payload. */
public final class VariantA extends ScopeFlags {
    public static final VariantA INSTANCE = new VariantA("SSH_PROXY", ScopeKind.USERNAME, true);

    public VariantA(String name, ScopeKind kind, boolean enabled) {
        super(name, kind, enabled);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof VariantA;
    }

    @Override
    public int hashCode() {
        return VariantA.class.getName().hashCode();
    }

    @Override
    public String toString() {
        return "SshProxy";
    }
}

/*
 * Defines the single XRAY descriptor, built with the name V2RAY, UUID ids and a false flag.
 */
package unnamed;

public final class XrayProtocol extends ScopeFlags {
    public static final XrayProtocol XRAY;

    static {
        XrayProtocol xrayProtocol = new XrayProtocol("V2RAY", ScopeKind.UUID, false);
        XRAY = xrayProtocol;
    }

    public XrayProtocol(String name, ScopeKind idKind, boolean flag) {
        super(name, idKind, flag);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Every XrayProtocol equals every other, matching the constant hashCode whatever name or
        // flag was passed.
        return !(obj instanceof XrayProtocol) ? false : true;
    }

    @Override
    public final int hashCode() {
        return -162112443;
    }

    @Override
    public final String toString() {
        return "Xray";
    }
}

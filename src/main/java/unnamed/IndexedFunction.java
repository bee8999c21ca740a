/*
 * Builds, on request, a name-keyed map of the eight connection modes. Only kind 25 does anything;
 * every other kind fails at once. The map is a LinkedHashMap, so it keeps the array's order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Lazy initializers picked by kind; kind 25 builds the connection modes by their stored name. */
public final class IndexedFunction implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Any kind other than 25 throws IllegalStateException, so callers must construct this with
        // kind 25.
        if (kind != 25) {
            throw new IllegalStateException("no initializer of kind " + kind);
        }
        Map<String, ScopeFlags> modes = new LinkedHashMap<>();
        ScopeFlags[] all = {XrayProtocol.XRAY, SshDirect.sshDirect, SshDnsttTransport.SSH_DNSTT, SslProxyProtocol.SSL_PROXY,
                VariantA.INSTANCE, VariantB.INSTANCE, VariantBoth.INSTANCE, HysteriaMode.HYSTERIA};
        for (ScopeFlags mode : all) {
            // A repeated name would replace the earlier mode's value but keep the earlier
            // position.
            modes.put(mode.name, mode);
        }
        return modes;
    }
}

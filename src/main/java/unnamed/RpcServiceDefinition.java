/*
 * ServerServiceDefinition subclass that passes the descriptor and name-to-binding map straight to
 * its parent.
 */
package unnamed;

import java.util.Map;

/** ServerServiceDefinition under the name ConfigServiceGrpc gives it. */
public final class RpcServiceDefinition extends ServerServiceDefinition {
    public RpcServiceDefinition(ServiceDescriptor descriptor, Map<String, MethodBinding> methods) {
        super(descriptor, methods);
    }
}

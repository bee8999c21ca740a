/*
 * Pairs a service descriptor with its method bindings keyed by name. Both references are final,
 * but the map is kept as passed in, so later changes to it show through.
 */
package unnamed;

import java.util.Map;

/** io.grpc.ServerServiceDefinition as the stub files' bindService returns it: the descriptor and the bound methods. */
public class ServerServiceDefinition {
    public final ServiceDescriptor descriptor;
    public final Map<String, MethodBinding> methods;

    public ServerServiceDefinition(ServiceDescriptor descriptor, Map<String, MethodBinding> methods) {
        this.descriptor = descriptor;
        this.methods = methods;
    }
}

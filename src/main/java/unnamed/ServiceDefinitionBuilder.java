/*
 * Collects method bindings in a mutable map; build then snapshots them with the descriptor into an
 * RpcServiceDefinition.
 */
package unnamed;

import java.util.HashMap;

/**
 * io.grpc.ServerServiceDefinition.Builder as the stub files' bindService uses it: the service name and the bound
 * methods by full name, which bindService checks and fills itself.
 */
public final class ServiceDefinitionBuilder {
    public final ServiceDescriptor descriptor;
    public final String serviceName;
    public final HashMap<String, MethodBinding> methods = new HashMap<>();

    public ServiceDefinitionBuilder(ServiceDescriptor descriptor) {
        this.descriptor = descriptor;
        // Read once at construction.
        this.serviceName = descriptor.name;
    }

    public RpcServiceDefinition build() {
        // Because the map is copied, bindings added after build do not reach a definition already
        // returned, and one builder can build several definitions.
        return new RpcServiceDefinition(descriptor, new HashMap<>(methods));
    }
}

/*
 * Wraps a built gRPC method descriptor and copies its full name and service name into fields once,
 * at construction. Instances come from MethodDescriptorBuilder.build, the constructor being
 * protected, and toString defers to the wrapped descriptor.
 */
package unnamed;

/**
 * io.grpc.MethodDescriptor as the stub files read it: the full method name and its service part as fields, beside
 * the real descriptor (descriptor) that calls go out on. Built by MethodDescriptorBuilder; RpcMethod is its name in
 * ConfigServiceGrpc.
 */
public class MethodDescriptor {
    public final io.grpc.MethodDescriptor<Object, Object> descriptor;
    public final String fullMethodName;
    public final String serviceName;

    protected MethodDescriptor(io.grpc.MethodDescriptor<Object, Object> descriptor) {
        this.descriptor = descriptor;
        this.fullMethodName = descriptor.getFullMethodName();
        this.serviceName = descriptor.getServiceName();
    }

    public static MethodDescriptorBuilder newBuilder() {
        return new MethodDescriptorBuilder();
    }

    /**
     * Joins with a slash, e.g. ("pkg.Svc", "Get") gives "pkg.Svc/Get", whose service part is
     * "pkg.Svc".
     */
    public static String generateFullMethodName(String serviceName, String methodName) {
        return io.grpc.MethodDescriptor.generateFullMethodName(serviceName, methodName);
    }

    @Override
    public String toString() {
        return descriptor.toString();
    }
}

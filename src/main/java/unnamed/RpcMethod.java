/*
 * MethodDescriptor subclass with a package-private constructor, a builder entry and a helper
 * joining service and method names.
 */
package unnamed;

/** MethodDescriptor under the name ConfigServiceGrpc gives it. */
public final class RpcMethod extends MethodDescriptor {
    RpcMethod(io.grpc.MethodDescriptor<Object, Object> descriptor) {
        super(descriptor);
    }

    public static RpcMethodBuilder newBuilder() {
        return new RpcMethodBuilder();
    }

    public static String fullName(String serviceName, String methodName) {
        return generateFullMethodName(serviceName, methodName);
    }
}

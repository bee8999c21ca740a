/*
 * Static-only alias exposing just the UNARY method type; other gRPC method types are not mirrored.
 */
package unnamed;

import io.grpc.MethodDescriptor.MethodType;

/** io.grpc.MethodDescriptor.MethodType's constants under the name ConfigServiceGrpc reads them by. */
public final class RpcMethodType {
    public static final MethodType UNARY = MethodType.UNARY;

    private RpcMethodType() {
    }
}

/*
 * Builder whose build wraps the descriptor from real() in a new RpcMethod.
 */
package unnamed;

/** MethodDescriptorBuilder under the name ConfigServiceGrpc gives it: builds an RpcMethod. */
public final class RpcMethodBuilder extends MethodDescriptorBuilder {
    @Override
    public RpcMethod build() {
        return new RpcMethod(real());
    }
}

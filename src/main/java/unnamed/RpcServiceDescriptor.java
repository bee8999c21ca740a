/*
 * ServiceDescriptor subclass built from a TypedHolder, passed unchanged to the parent.
 */
package unnamed;

/** ServiceDescriptor under the name ConfigServiceGrpc gives it. */
public final class RpcServiceDescriptor extends ServiceDescriptor {
    public RpcServiceDescriptor(TypedHolder builder) {
        super(builder);
    }
}

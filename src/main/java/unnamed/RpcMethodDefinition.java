/*
 * MethodBinding subclass that adds nothing beyond passing the method to its parent.
 */
package unnamed;

/** MethodBinding under the name ConfigServiceGrpc gives it. */
public final class RpcMethodDefinition extends MethodBinding {
    public RpcMethodDefinition(MethodDescriptor method) {
        super(method);
    }
}

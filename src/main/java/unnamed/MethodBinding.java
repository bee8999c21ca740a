/*
 * Pairs a server method binding with its method descriptor, set once at construction.
 */
package unnamed;

/** io.grpc.ServerMethodDefinition as the stub files' bindService makes it: the method bound. */
public class MethodBinding {
    public final MethodDescriptor method;

    public MethodBinding(MethodDescriptor method) {
        this.method = method;
    }
}

package unnamed;

/** A callable reference (kotlin's FunctionReferenceImpl). */
public abstract class BaseFunction extends kotlin.jvm.internal.FunctionReferenceImpl {
    public BaseFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public BaseFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}

/*
 * Stores a callable reference's arity, optional bound receiver, owner class, name, JVM signature
 * and flags as final fields, which subclasses build on. Every constructor ends in the six-argument
 * one.
 */
package unnamed;

/**
 * A callable reference (kotlin's FunctionReferenceImpl): its arity, bound receiver, owner class, name and JVM
 * signature. Own class rather than FunctionReferenceImpl, whose raw kotlin.Function clashes with Action's
 * Function0&lt;Object&gt; in ConstructorReference.
 */
public abstract class BaseFunction {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public BaseFunction(int arity, Class owner, String name, String signature, int flags) {
        // A null receiver marks an unbound reference.
        this(arity, null, owner, name, signature, flags);
    }

    public BaseFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    public BaseFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags) {
        // extraFlags is accepted for this signature but not stored.
        this(arity, receiver, owner, name, signature, flags);
    }

    /** The bound receiver under its shrunk name. */
    public final Object getB() {
        return receiver;
    }

    @Override
    public String toString() {
        // Only the name appears; for example, the name load gives "function load (Kotlin
        // reflection is not available)".
        return "function " + name + " (Kotlin reflection is not available)";
    }
}

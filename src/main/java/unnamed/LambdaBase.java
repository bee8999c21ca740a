/*
 * Stores only the number of parameters the function object takes, which is final and fixed at
 * construction.
 */
package unnamed;

/** Kotlin Lambda copy: a function object and its arity. */
public abstract class LambdaBase {
    public final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }
}

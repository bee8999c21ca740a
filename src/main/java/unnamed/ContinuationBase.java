/*
 * Abstract base for suspend lambdas whose arity and completion are fixed at construction.
 * Subclasses supply create, which returns a continuation for a new completion and value, and
 * invokeSuspend, which runs the body on a resumed result.
 */
package unnamed;

/** Kotlin SuspendLambda copy: arity, completion, create and invokeSuspend. */
public abstract class ContinuationBase implements SuspendCallback {
    public final int arity;
    public final SuspendCallback completion;

    public ContinuationBase(int arity, SuspendCallback completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract SuspendCallback create(SuspendCallback completion, Object value);

    public abstract Object invokeSuspend(Object result);
}

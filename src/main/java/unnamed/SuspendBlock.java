/*
 * An abstract continuation base that records how many arguments its block takes. The no-argument
 * constructor means arity 0 with a null completion, and the base invoke throws, naming that arity,
 * unless a subclass overrides it.
 */
package unnamed;

/**
 * A suspend lambda (kotlin's SuspendLambda): a continuation with an arity whose invoke starts a fresh copy of the
 * state machine.
 */
public abstract class SuspendBlock extends BaseContinuation {
    public final int arity;

    public SuspendBlock() {
        this(0, null);
    }

    public SuspendBlock(int arity, Object completion) {
        super(completion);
        this.arity = arity;
    }

    public Object invoke(Object value) {
        throw new UnsupportedOperationException("invoke of a " + arity + "-argument block");
    }
}

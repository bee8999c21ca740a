/*
 * Continuation for SuspendingTask: resume stores the incoming value, sets the top bit of flags and
 * re-enters owner.run, passing itself as the continuation.
 */
package unnamed;

public final class SuspendState extends BaseContinuation {
    public Object result;
    public int flags;
    public final SuspendingTask owner;

    public SuspendState(SuspendingTask owner, Resumable completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // unnamed.BaseContinuation
    public final Object resume(Object obj) {
        this.result = obj;
        // Sets bit 31 (Integer.MIN_VALUE) and keeps the other flag bits unchanged.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}

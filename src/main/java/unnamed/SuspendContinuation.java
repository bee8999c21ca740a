/*
 * Carries the resume state of SuspendingCall.execute. invokeSuspend stores the resumed result,
 * sets the sign bit of label while keeping its low bits, and re-enters execute with this
 * continuation.
 */
package unnamed;

public final class SuspendContinuation extends RequestContext {

    public final SuspendingCall owner;
    public Object result;
    public int label;
    public SuspendingCall savedContext;
    public SuspendBlock savedState;

    public SuspendContinuation(SuspendingCall body, Continuation completion) {
        super(completion);
        this.owner = body;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.execute(null, this);
    }
}

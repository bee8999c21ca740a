/*
 * Continuation that, each time it resumes, records the resumed result and re-enters
 * ContinuationHost.run with itself.
 */
package unnamed;

import java.io.Serializable;

public final class SuspendingContinuation extends BaseContinuation {
    // State kept across suspension points.
    public Object savedFirst;
    public Object savedSecond;
    public Serializable savedSerializable;
    public ContinuationState savedState;
    public boolean savedFlag;
    public int savedIndex;
    public Object result;
    public int suspendFlags;
    public final ContinuationHost host;

    public SuspendingContinuation(ContinuationHost host, BaseContinuation completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of suspendFlags before re-entering run and leaves the other bits
        // unchanged.
        this.suspendFlags |= 0x80000000;
        return ContinuationHost.run(host, false, this);
    }
}

/*
 * Holds the state that sender.process resumes with: step label, last result and session.
 */
package unnamed;

public final class FlowCollectorContinuation extends RequestContext {
    public Object result;
    public int label;
    public final Sender sender;
    public TunnelSession session;

    public FlowCollectorContinuation(Sender sender, RequestContext requestContext) {
        super(requestContext);
        this.sender = sender;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing MIN_VALUE sets only the sign bit, so label 2 turns negative while its low bits
        // still read 2.
        this.label |= Integer.MIN_VALUE;
        return this.sender.process(this);
    }
}

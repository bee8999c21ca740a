/*
 * Resumable state for JobRunner.run: its fields hold job, token, binding, finished flag, result
 * and label between calls. invokeSuspend re-enters run with nulls, false and itself.
 */
package unnamed;

public final class SuspendingJobContinuation extends RequestContext {
    public JobToken token;
    public PendingJob job;
    public RuntimeBinding binding;
    public boolean finished;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return JobRunner.run(null, null, false, this);
    }

    public SuspendingJobContinuation(SuspendCallback continuation) {
        super(continuation);
    }
}

/*
 * run marks the continuation finished and returns the result already stored in it.
 */
package unnamed;

/** Runs a pending job as a state machine, re-entered by its continuation. */
public final class JobRunner {
    private JobRunner() {}

    public static Object run(PendingJob job, RuntimeBinding binding, boolean finished, SuspendingJobContinuation continuation) {
        continuation.finished = true;
        return continuation.result;
    }
}

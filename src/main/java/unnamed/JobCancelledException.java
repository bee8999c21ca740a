/*
 * job is transient, so it is dropped if the exception is serialized. A null cause leaves the cause
 * unset.
 */
package unnamed;

/** Cancellation of a job, naming the job. */
public final class JobCancelledException extends java.util.concurrent.CancellationException {
    public final transient Object job;

    public JobCancelledException(String message, Throwable cause, Object job) {
        super(message);
        this.job = job;
        if (cause != null) {
            initCause(cause);
        }
    }
}

/*
 * Carries the report uploader, its worker and a completion source that signals unsent reports. The
 * uploader and worker appear twice under different field names, and each pair must be assigned
 * separately because neither fills the other. prepare only checks reportUploader.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

/** Crashlytics' CrashlyticsController copy: the report uploader, its worker and the unsent-reports signal. */
public class CrashController {
    public ReportUploader reportUploader;
    public Worker backgroundWorker;
    /**
     * Completes at most once: a second setResult on a TaskCompletionSource throws, while
     * trySetResult returns false.
     */
    public final TaskCompletionSource<Object> unsentReports = new TaskCompletionSource<>();

    /** Readies the controller before cached reports are sent. */
    public static void prepare(CrashController controller) {
        // Throws NullPointerException with the message "reportUploader" when that field is unset;
        // reportCoordinator is not checked.
        Objects.requireNonNull(controller.reportUploader, "reportUploader");
    }

    /** Sends the cached reports on the given executor. */
    public interface ReportUploader {
        PendingTask sendReports(Object settings, WorkerExecutor executor);
    }

    /** The worker whose executor the upload runs on. */
    public static final class Worker {
        public Object executor;
    }

    /** The report uploader and worker under ServiceHost's names. */
    public ReportUploader reportCoordinator;
    /**
     * A separate field from backgroundWorker, so assigning one leaves the other null.
     */
    public Worker worker;

    /** Logs the stored app-exception events to analytics. */
    public static PendingTask logAppExceptionEvents(CrashController controller) {
        throw new UnsupportedOperationException("logAppExceptionEvents");
    }
}

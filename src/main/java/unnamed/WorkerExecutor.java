package unnamed;

import java.util.concurrent.Executor;

/** Crashlytics' CrashlyticsWorker copy: the executor the report upload runs on. */
public interface WorkerExecutor extends Executor {
}

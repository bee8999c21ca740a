package unnamed;

/** The outcome of a unit of work (WorkManager's ListenableWorker.Result's place); RetryDecision is one. */
public abstract class WorkResult {
}

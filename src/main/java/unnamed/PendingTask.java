package unnamed;

/** Play Tasks' Task as the Crashlytics start-up steps return it (a TaskResult). */
public class PendingTask extends TaskResult {
}

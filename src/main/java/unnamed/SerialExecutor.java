package unnamed;

import java.util.concurrent.Executor;

/** WorkManager's serial task executor. */
public interface SerialExecutor extends Executor {
}

/*
 * Runs each task inside execute itself, so the task's exceptions reach the caller.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Runs each task on the thread that hands it over (Guava directExecutor). */
public enum SameThreadExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}

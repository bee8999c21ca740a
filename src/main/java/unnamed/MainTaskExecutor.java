/*
 * Runs every command synchronously on the caller's thread, so it has finished, or thrown to the
 * caller, before execute returns.
 */
package unnamed;

import java.util.concurrent.Executor;

/** A library copy's executor (kind 1): runs each task on the calling thread. */
public final class MainTaskExecutor implements Executor {
    public final int kind;

    public MainTaskExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}

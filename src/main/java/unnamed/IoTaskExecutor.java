/*
 * Runs each command synchronously on the caller's thread whatever the kind, so any exception it
 * throws reaches the caller of execute.
 */
package unnamed;

import java.util.concurrent.Executor;

/** A library copy's executor (kind 1): runs each task on the calling thread. */
public final class IoTaskExecutor implements Executor {
    public final int kind;

    public IoTaskExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}

/*
 * An immutable pairing of an ExecutorService with an int kind; it neither starts nor shuts down
 * the executor.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

/** An executor kept with its kind. */
public final class ExecutorHolder {
    public final int kind;
    public final ExecutorService executor;

    public ExecutorHolder(int kind, ExecutorService executor) {
        this.kind = kind;
        this.executor = executor;
    }
}

/*
 * Holds one background executor in an untyped, mutable public field.
 */
package unnamed;

/** Crashlytics' executors: the background one runs the settings fetch. */
public final class ExecutorBundle {
    public Object backgroundExecutor;
}

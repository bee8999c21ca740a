/*
 * Supplies a new log-list adapter on each invoke, and only for kind 3.
 */
package unnamed;

/** Kind 3 makes the log dialog's adapter. */
public final class LogAdapterProvider implements Action {
    public final int kind;

    public LogAdapterProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Any other kind fails at invoke, not at construction.
        if (kind != 3) {
            throw new IllegalStateException("kind " + kind);
        }
        return new LogAdapter();
    }
}

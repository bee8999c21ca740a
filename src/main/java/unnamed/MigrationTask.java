/*
 * Holds the migrations, the continuation and the kind that selects which step runs, all fixed at
 * construction.
 */
package unnamed;

/** DataStore's initial data-migration step copy, picked by kind. */
public final class MigrationTask {
    public final Object migrations;
    public final Object continuation;
    public final int kind;

    public MigrationTask(Object migrations, Object continuation, int kind) {
        this.migrations = migrations;
        this.continuation = continuation;
        this.kind = kind;
    }
}

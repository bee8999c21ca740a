/*
 * Immutable holder tying a token to exactly one WorkId.
 */
package unnamed;

/** WorkManager's StartStopToken for one work id. */
public final class WorkToken {
    public final WorkId id;

    public WorkToken(WorkId id) {
        this.id = id;
    }
}

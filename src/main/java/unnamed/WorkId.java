package unnamed;

/** WorkManager's WorkGenerationalId. */
public final class WorkId {
}

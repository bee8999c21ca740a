/*
 * A validated pair of pid and uuid.
 */
package unnamed;

/** A process's pid and uuid as Firebase Sessions stores them. */
public final class ProcessData {
    public final int pid;
    public final String uuid;

    /** seen is the bit mask of the fields read (1 pid, 2 uuid); both are required. */
    public ProcessData(int seen, String uuid, int pid) {
        // Both low bits must be set: seen 3 or 7 passes, while seen 1 (uuid missing) or 2 (pid
        // missing) throws.
        if ((seen & 3) != 3) {
            throw new IllegalArgumentException("Fields pid and uuid are required for type ProcessData, mask " + seen);
        }
        this.pid = pid;
        this.uuid = uuid;
    }
}

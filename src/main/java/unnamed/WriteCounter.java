/*
 * Two mutable tallies, frames and bytes, started from the constructor's values.
 */
package unnamed;

/** Counts the frames written during one flow-control pass. */
public final class WriteCounter {
    public int writes;
    public int bytes;

    public WriteCounter(int writes, int bytes) {
        this.writes = writes;
        this.bytes = bytes;
    }
}

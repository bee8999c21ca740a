/*
 * Immutable pair of byte counts set once in the constructor. Values are stored unchecked, so a
 * negative count passes through.
 */
package unnamed;

/** Bytes received and sent by this app (per-uid counters), or the traffic between two readings. */
public final class TrafficSnapshot {
    public final long rxBytes;
    public final long txBytes;

    public TrafficSnapshot(long rxBytes, long txBytes) {
        this.rxBytes = rxBytes;
        this.txBytes = txBytes;
    }
}

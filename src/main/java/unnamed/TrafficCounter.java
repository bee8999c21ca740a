/*
 * Reads device-wide byte totals since boot, not only this app's. Either call may return
 * TrafficStats.UNSUPPORTED when counters are unavailable.
 */
package unnamed;

import android.net.TrafficStats;

/** The device's received and sent byte counts (TrafficStats) for the traffic bridges. */
public final class TrafficCounter {
    public long receivedBytes() {
        return TrafficStats.getTotalRxBytes();
    }

    public long sentBytes() {
        return TrafficStats.getTotalTxBytes();
    }
}

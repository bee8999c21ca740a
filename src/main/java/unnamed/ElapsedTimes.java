/*
 * Measures the milliseconds elapsed since an earlier SystemClock.elapsedRealtimeNanos reading.
 */
package unnamed;

import android.os.SystemClock;

public abstract class ElapsedTimes {

    public static final int ZERO;
    public static final double NANOS_TO_MILLIS;

    static {
        ZERO = 0;
        NANOS_TO_MILLIS = 1.0 / Math.pow(10.0, 6.0);
    }

    public static double millisSince(long startNanos) {
        // Example: a difference of 2,500,000 ns times 1e-6 gives 2.5 ms.
        return ((double) (SystemClock.elapsedRealtimeNanos() - startNanos)) * NANOS_TO_MILLIS;
    }
}

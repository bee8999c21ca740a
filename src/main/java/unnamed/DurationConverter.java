/*
 * Static bridges between plain numbers and kotlin.time durations for Java callers.
 */
package unnamed;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/** Makes kotlin Duration values from plain numbers. */
public final class DurationConverter {
    private DurationConverter() {
    }

    /** The whole number of {@code unit}s in a time span given in nanoseconds (Duration.toLong). */
    public static long toUnits(long nanos, DurationUnit unit) {
        // TimeUnit truncates toward zero and saturates at the Long limits: 2,500,000 ns in
        // MILLISECONDS gives 2.
        return kotlin.time.DurationUnitKt.toTimeUnit(unit).convert(nanos, java.util.concurrent.TimeUnit.NANOSECONDS);
    }

    public static long convert(int value, DurationUnit unit) {
        // The Duration comes back as its raw long encoding.
        return DurationKt.toDuration(value, unit);
    }
}

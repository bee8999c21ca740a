/*
 * Each entry points at the matching java.util.concurrent TimeUnit, so conversions go through
 * timeUnit. Ordinals run from the smallest unit to the largest.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/** Kotlin's DurationUnit: a time unit backed by java.util.concurrent.TimeUnit. */
public enum TimeUnit2 {
    NANOSECONDS(TimeUnit.NANOSECONDS),
    MICROSECONDS(TimeUnit.MICROSECONDS),
    MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS),
    MINUTES(TimeUnit.MINUTES),
    HOURS(TimeUnit.HOURS),
    DAYS(TimeUnit.DAYS);

    public final TimeUnit timeUnit;

    TimeUnit2(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
    }
}

package unnamed;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/** Makes kotlin Duration values from plain numbers. */
public final class DurationConverter {
    private DurationConverter() {
    }

    public static long convert(int value, DurationUnit unit) {
        return DurationKt.toDuration(value, unit);
    }
}

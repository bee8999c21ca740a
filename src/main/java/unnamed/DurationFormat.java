/*
 * Renders a millisecond count as compact text such as 1d1h1m1s1ms and appends it to a caller's
 * StringBuilder. It peels off days, hours, minutes and seconds in turn, then the leftover
 * milliseconds. The static block also prepares a shared date formatter and a shared builder.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class DurationFormat {
    public static final StringBuilder sharedBuilder;
    public static final SimpleDateFormat TIME_FORMAT;

    public static void appendDuration(long duration, StringBuilder sb) {
        // Zero is the only input that prints 0s. Otherwise any unit with a zero count is left out,
        // so 3600005 prints 1h5ms.
        if (duration == 0L) {
            sb.append("0s");
            return;
        }
        sb.ensureCapacity(sb.length() + 27);
        boolean isMinValue = false;
        // A negative value gets a leading minus and is then handled by its magnitude. For example,
        // 90061001 gives 1d1h1m1s1ms and -1000 gives -1s.
        if (duration < 0L) {
            sb.append("-");
            if (duration != Long.MIN_VALUE) {
                duration = -duration;
            } else {
                duration = Long.MAX_VALUE;
                isMinValue = true;
            }
        }
        if (duration >= 86400000L) {
            sb.append(duration / 86400000L);
            sb.append("d");
            duration %= 86400000L;
        }
        // Long.MIN_VALUE cannot be negated; its remainder below a day is one more than Long.MAX_VALUE's
        if (isMinValue) {
            duration = 25975808L;
        }
        if (duration >= 3600000L) {
            sb.append(duration / 3600000L);
            sb.append("h");
            duration %= 3600000L;
        }
        if (duration >= 60000L) {
            sb.append(duration / 60000L);
            sb.append("m");
            duration %= 60000L;
        }
        if (duration >= 1000L) {
            sb.append(duration / 1000L);
            sb.append("s");
            duration %= 1000L;
        }
        if (duration > 0L) {
            sb.append(duration);
            sb.append("ms");
        }
    }

    static {
        Locale locale = Locale.ROOT;
        TIME_FORMAT = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", locale);
        new SimpleDateFormat("MM-dd HH:mm:ss", locale);
        sharedBuilder = new StringBuilder(33);
    }
}

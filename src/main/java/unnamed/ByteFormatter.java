/*
 * Formats a byte count with binary units and one decimal place.
 */
package unnamed;

import java.util.Locale;

/** Byte counts for people: "512 B", "1.5 KB", "20.0 MB", "1.2 GB" (steps of 1024). */
public final class ByteFormatter {
    private static final String[] UNITS = {"KB", "MB", "GB", "TB"};

    private ByteFormatter() {
    }

    public static String format(long bytes) {
        // Negative counts also take this branch.
        if (bytes < 1024) {
            return bytes + " B";
        }
        double value = bytes;
        int unit = -1;
        // Division stops at TB: 1536 divides once and prints 1.5 KB, while 2^50 divides four times
        // and prints 1024.0 TB.
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, UNITS[unit]);
    }
}

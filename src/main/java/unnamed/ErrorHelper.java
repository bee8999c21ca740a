/*
 * Static throw helpers, each of which always throws. Failures of state and of type raise
 * IllegalStateException, nulls raise NullPointerException, and an unmatched when raises
 * NoWhenBranchMatchedException.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Raises the errors Kotlin code reports. */
public final class ErrorHelper {
    private ErrorHelper() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void failNull(String message) {
        throw new NullPointerException(message);
    }

    public static void failUnsupportedType(String message) {
        throw new IllegalStateException(message);
    }

    public static void failNoBranch() {
        throw new NoWhenBranchMatchedException();
    }
}

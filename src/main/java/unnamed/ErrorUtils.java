/*
 * A single helper that always throws IllegalArgumentException with the given message.
 */
package unnamed;

public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}

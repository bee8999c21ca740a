/*
 * Static helpers that throw: checkNotNull returns a non-null value or throws, and the other two
 * always throw.
 */
package unnamed;

/** Null-argument failure (Guava/gRPC checkNotNull's message). */
public final class Guards {
    private Guards() {
    }

    /** Guava's checkNotNull: the value, or NullPointerException when it is null. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static void nullArgument(String name) {
        // The argument's name becomes the exception message.
        throw new NullPointerException(name);
    }

    /** Fails with the message (OkHttp's "Canceled"). */
    public static void fail(String message) {
        // Always throws, so the method never returns normally.
        throw new IllegalStateException(message);
    }
}

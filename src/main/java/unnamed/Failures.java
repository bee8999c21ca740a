/*
 * Static throw helpers that never return normally. The state variants throw IllegalStateException,
 * illegalArgument throws IllegalArgumentException, and the null variants throw
 * NullPointerException. propagate rethrows any throwable, checked ones included, without declaring
 * or wrapping it.
 */
package unnamed;

import java.util.Iterator;

/** Kotlin's runtime failures (Intrinsics/TypeIntrinsics) and the library copies' throw helpers: each throws. */
public final class Failures {
    private Failures() {
    }

    public static void fail() {
        throw new IllegalStateException();
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    /** check() and error(). */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * The value is appended straight after the message with no separator, so the message must end
     * with its own space or punctuation.
     */
    public static void illegalState(String message, Object value) {
        throw new IllegalStateException(message + value);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }

    /** A missing view of a view binding. */
    public static void failWithMessage(String message) {
        throw new NullPointerException(message);
    }

    /** A null value cast to a non-null type. */
    public static void nullCast(String message) {
        throw new NullPointerException(message);
    }

    public static void nullValue(String message) {
        throw new NullPointerException(message);
    }

    /**
     * A name of "view" gives the message "view must not be null".
     */
    public static void reportNull(String name) {
        throw new NullPointerException(name + " must not be null");
    }

    /** An element where none was expected. */
    public static RuntimeException unexpected(Iterator iterator) {
        throw new IllegalStateException("Unexpected element: " + iterator.next());
    }

    /** Rethrows the exception as it is, checked or not. */
    public static void propagate(Throwable t) {
        // Fixing the type parameter to RuntimeException makes the compiler treat the throw as
        // unchecked, so a checked exception passes without a throws clause.
        Failures.<RuntimeException>sneaky(t);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneaky(Throwable t) throws T {
        // The cast is erased at runtime, so the given throwable object itself is thrown unchanged.
        throw (T) t;
    }
}

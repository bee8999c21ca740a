/*
 * Static helpers that always throw, grouped by exception type; several pairs differ only in their
 * names.
 */
package unnamed;

/** Kotlin Intrinsics-style throw helpers: each one throws. */
public final class Errors {
    private Errors() {
    }

    public static void fail(Object message) {
        // String.valueOf turns a null message into the text "null" instead of failing.
        throw new IllegalArgumentException(String.valueOf(message));
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message, Object value) {
        // The value is appended straight after the message, with no separator.
        throw new IllegalStateException(message + value);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void nullCast(String message) {
        throw new NullPointerException(message);
    }

    /** Throws IllegalArgumentException(prefix + value + suffix). */
    public static void raise(Object value, String suffix, String prefix) {
        // The arguments arrive as value, suffix, prefix, but the text reads prefix, value, suffix:
        // raise(3, "]", "[") gives "[3]".
        throw new IllegalArgumentException(prefix + value + suffix);
    }
}

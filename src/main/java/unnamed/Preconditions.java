/*
 * Each throw helper raises one fixed exception type with the given message; checkNotNull returns
 * its argument when non-null, and the loggers write to Android Log under one shared tag.
 */
package unnamed;

/**
 * Kotlin-intrinsics style throw helpers and a plain logger, shared by many library copies.
 */
public final class Preconditions {
    private Preconditions() {}

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail() {
        throw new IllegalStateException();
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwNpe(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void failNull(String message) {
        throw new NullPointerException(message);
    }

    /** Throws an IOException without declaring it, as the Kotlin code that calls it does. */
    public static void throwIoError(String message) {
        // T is inferred as RuntimeException here, so javac demands no throws clause, yet the
        // IOException itself is what propagates.
        Preconditions.<RuntimeException>throwUnchecked(new java.io.IOException(message));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void throwUnchecked(Throwable error) throws T {
        // The cast is erased at runtime, so it never fails and the original Throwable is thrown
        // unchanged.
        throw (T) error;
    }

    public static Object checkNotNull(Object value) {
        if (value == null) throw new NullPointerException();
        return value;
    }

    public static void log(String message) {
        android.util.Log.i("Preconditions", String.valueOf(message));
    }

    public static void log(String message, Object[] args) {
        // Empty args skip String.format, so a bare percent sign in a plain message cannot throw; a
        // null args array throws NullPointerException.
        android.util.Log.i("Preconditions", args.length == 0 ? String.valueOf(message) : String.format(message, args));
    }

    public static void logError(String message) {
        android.util.Log.e("Preconditions", String.valueOf(message));
    }

    public static void logFailure(String message) {
        android.util.Log.w("Preconditions", String.valueOf(message));
    }
}

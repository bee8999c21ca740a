/*
 * Static helpers that each throw a fixed exception type or log a warning, plus a kind number held
 * per instance.
 */
package unnamed;

/** Failure helpers: each throws, except warn, which logs. */
public final class Assertions {
    private Assertions() {}

    /** Which callback an instance is (the transport's transformer and schedule callback). */
    public int kind;

    public Assertions(int kind) {
        this.kind = kind;
    }

    public static void fail() {
        throw new IllegalStateException();
    }

    /**
     * The message form throws IllegalArgumentException, not the IllegalStateException thrown by
     * the no-argument form.
     */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failType() {
        throw new ClassCastException();
    }

    public static void failUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static void warn(String message) {
        // Logs at warn level under the tag Assertions, and execution continues.
        android.util.Log.w("Assertions", message);
    }
}

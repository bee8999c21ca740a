package unnamed;

/** Assorted helpers: argument checks and uncaught-error reporting. */
public final class IntentUtils {
    private IntentUtils() {}

    public static Object checkNotNull(String message, Object value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void handleUncaught(Object context, Throwable cause) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, cause);
    }
}

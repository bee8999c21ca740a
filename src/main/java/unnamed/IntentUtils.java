package unnamed;

/** Assorted helpers: argument checks, uncaught-error reporting, analytics event name mapping. */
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

    /** The name at the same index in to as name has in from; null when from does not hold it. */
    public static String sanitize(String name, String[] from, String[] to) {
        int count = Math.min(from.length, to.length);
        for (int i = 0; i < count; i++) {
            String candidate = from[i];
            if (name == null ? candidate == null : name.equals(candidate)) {
                return to[i];
            }
        }
        return null;
    }
}

/*
 * Sends statements at INFO and above to android's info log under the backend's name.
 */
package unnamed;

/** A logging backend known by a name ({@link #value}: the logger name or tag prefix). */
public abstract class BaseLogger2 {
    public final Object value;

    protected BaseLogger2(Object value) {
        this.value = value;
    }

    /** Whether a statement at this level is logged (flogger's LoggerBackend): INFO and above. */
    public boolean isLoggable(java.util.logging.Level level) {
        // Compares level numbers: FINE (500) is dropped, while INFO (800) and WARNING (900) pass.
        return level.intValue() >= java.util.logging.Level.INFO.intValue();
    }

    /** Logs the statement to android's log, tagged with this backend's name. */
    public void log(LogData data) {
        // Always logs at info priority, whatever the statement's level; a null value gives the tag
        // "null".
        android.util.Log.i(String.valueOf(value), data.message);
    }
}

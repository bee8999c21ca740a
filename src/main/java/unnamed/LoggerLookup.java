/*
 * Wraps Logger.getLogger, which returns the same logger instance for the same name.
 */
package unnamed;

/** Finds java.util.logging loggers by name. */
public final class LoggerLookup {
    private LoggerLookup() {}

    public static java.util.logging.Logger forName(String name) {
        return java.util.logging.Logger.getLogger(name);
    }
}

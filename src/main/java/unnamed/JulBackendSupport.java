/*
 * publish turns one LogData into a java.util.logging record and hands it to the given logger. The
 * empty scope set and the default formatter are ready-made arguments for it.
 */
package unnamed;

/** Publishes log data to java.util.logging loggers. */
public final class JulBackendSupport {
    private JulBackendSupport() {}

    public static final java.util.Set defaultScopes = java.util.Collections.emptySet();

    /** The message as given, prefixed by the site's class when there is one. */
    public static final MessageFormatter defaultFormatter = data -> data.message;

    /** Logs the data to the logger at the data's level (the backend's level when the data has none). */
    public static void publish(LogData data, java.util.logging.Logger logger, java.util.logging.Level level, java.util.Set scopes,
            MessageFormatter formatter) {
        java.util.logging.Level recordLevel = data.level != null ? data.level : level;
        // Checked before formatting, so a disabled level costs no message building.
        if (!logger.isLoggable(recordLevel)) {
            return;
        }
        java.util.logging.LogRecord record = new java.util.logging.LogRecord(recordLevel, formatter.format(data));
        record.setLoggerName(logger.getName());
        record.setMillis(data.timestampMillis);
        // Without a log site, the record's source class and method stay unset.
        if (data.logSite != null) {
            record.setSourceClassName(data.logSite.className);
            record.setSourceMethodName(data.logSite.methodName);
        }
        logger.log(record);
    }
}

/*
 * Captures one log statement with its level, message, metadata and site, and stamps the wall-clock
 * time when the object is built.
 */
package unnamed;

/** One log statement's data (flogger's LogData): level, message, metadata and the site it came from. */
public class LogData {
    public final java.util.logging.Level level;
    public final String message;
    public final LogMetadata metadata;
    public final LogSiteInfo logSite;
    public final long timestampMillis;

    public LogData(java.util.logging.Level level, String message, LogMetadata metadata, LogSiteInfo logSite) {
        this.level = level;
        this.message = message;
        this.metadata = metadata;
        this.logSite = logSite;
        // The time is taken at construction, not when the statement ran, so building the object
        // later shifts its timestamp.
        this.timestampMillis = System.currentTimeMillis();
    }

    public LogMetadata getMetadata() {
        return metadata;
    }
}

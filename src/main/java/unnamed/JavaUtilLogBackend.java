/*
 * Sends log entries to java.util.logging and chooses the target logger by name. The name comes
 * from the entry's logger-name metadata, then from the inherited value field, and last from the
 * log site's class name with any nested-class suffix removed. The entry is then published to that
 * logger with this backend's level, scopes and formatter. Every level is reported as loggable.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public final class JavaUtilLogBackend extends BaseLogger2 {

    public final Level level;
    public final Set scopes;
    public final MessageFormatter formatter;

    public JavaUtilLogBackend(String str) {
        super((Object) str);
        this.level = Level.ALL;
        this.scopes = JulBackendSupport.defaultScopes;
        this.formatter = JulBackendSupport.defaultFormatter;
    }

    @Override
    public final boolean isLoggable(Level level) {
        // Accepts every level, and the level field itself is fixed at Level.ALL in the
        // constructor.
        return true;
    }

    @Override
    public final void log(LogData entry) {
        String loggerName = (String) entry.getMetadata().findValue(MetadataKeys.loggerName);
        if (loggerName == null) {
            loggerName = (String) value;
        }
        if (loggerName == null) {
            LogSiteInfo logSite = entry.logSite;
            if (logSite == null) {
                // Without metadata, a stored name or a log site, no name can be formed, so the
                // call raises and logs nothing.
                IllegalStates.raise("cannot request log site information prior to postProcess()");
                return;
            }
            loggerName = logSite.getClassName();
            // drop a nested class suffix: the first '$' (36) after the last '.' (46)
            int indexOf = loggerName.indexOf(36, loggerName.lastIndexOf(46));
            // For a.b.Outer$Inner the last '.' is at index 3 and the first '$' after it is at 9,
            // which gives a.b.Outer. A name with no '.' searches from index 0, and a name with no
            // '$' stays unchanged.
            if (indexOf >= 0) {
                loggerName = loggerName.substring(0, indexOf);
            }
        }
        MessageFormatter formatter = this.formatter;
        // level here is the field, so Level.ALL is passed together with the scopes and formatter
        // taken from JulBackendSupport at construction.
        JulBackendSupport.publish(entry, LoggerLookup.forName(loggerName), level, this.scopes, formatter);
    }
}

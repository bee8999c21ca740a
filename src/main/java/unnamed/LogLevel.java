package unnamed;

/**
 * Log levels in increasing severity; LevelNone comes last.
 */
public enum LogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone;
}

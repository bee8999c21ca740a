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

    /** The container start code's names for LevelNone and LevelInfo. */
    public static final LogLevel NONE = LevelNone;
    public static final LogLevel INFO = LevelInfo;
}

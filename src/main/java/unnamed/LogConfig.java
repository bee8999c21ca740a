/*
 * get always returns one shared instance at info priority; any other level needs its own
 * LogConfig.
 */
package unnamed;

import android.util.Log;

/** The library's logger settings: messages at {@link #level} (android.util.Log priority) or above are logged. */
public final class LogConfig {
    private static final LogConfig DEFAULT = new LogConfig(Log.INFO);
    public final int level;

    public LogConfig(int level) {
        this.level = level;
    }

    public static LogConfig get() {
        return DEFAULT;
    }
}

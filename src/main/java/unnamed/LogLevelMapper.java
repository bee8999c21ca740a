/*
 * Maps an integer priority to a java.util.logging level.
 */
package unnamed;

import java.util.logging.Level;

/** gRPC ChannelLoggerImpl.toJavaLogLevel, with ChannelLogLevel as ordinal + 1 (1 DEBUG, 2 INFO, 3 WARNING, 4 ERROR). */
public final class LogLevelMapper {
    private LogLevelMapper() {
    }

    public static Level toLevel(int priority) {
        // Example: 4 gives FINE and 2 gives FINER; 1 and any value outside 1 to 4 give FINEST.
        switch (priority) {
            case 3:
            case 4:
                return Level.FINE;
            case 2:
                return Level.FINER;
            default:
                return Level.FINEST;
        }
    }
}

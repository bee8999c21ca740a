/*
 * Every channel line goes to the one shared logger named for gRPC channels, with the target's
 * string form in brackets before the message, e.g. "[x] started".
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/** gRPC ChannelTracer: the java.util.logging logger channel log lines go to, and its logOnly. */
public final class JulLogger {
    public static final Logger logger = Logger.getLogger("io.grpc.ChannelLogger");

    private JulLogger() {
    }

    /** Logs the message tagged with the channel's id. */
    public static void log(LogTarget target, Level level, String message) {
        logger.log(level, "[" + target + "] " + message);
    }
}

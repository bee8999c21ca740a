/*
 * Static helpers sharing one logger named after the retry stream class.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

/** gRPC stream helpers: the retry logger, a quiet close, a status with another description. */
public final class StreamUtils {
    public static final Logger LOGGER = Logger.getLogger("io.grpc.internal.RetriableStream");

    private StreamUtils() {
    }

    public static void closeQuietly(InputStream stream) {
        try {
            // Only IOException is caught and logged at WARNING; a null stream still throws
            // NullPointerException.
            stream.close();
        } catch (IOException e) {
            LOGGER.log(Level.WARNING, "exception caught in closeQuietly", e);
        }
    }

    public static CallStatus withDescription(StatusCode code, String description, CallStatus cause) {
        // Keeps the given code and the cause's cause field and sets a new description; the cause's
        // own code and description are dropped.
        return new CallStatus(code, description, cause.cause);
    }
}

/*
 * Callers pull streams with next until it returns null.
 */
package unnamed;

import java.io.InputStream;

/** gRPC StreamListener.MessageProducer: the next message stream, null at the end. */
public interface MessageSource {
    InputStream next();
}

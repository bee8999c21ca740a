/*
 * Pull-style frame reader: each nextFrame call reads one frame and passes it to handler.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** Reads HTTP/2 frames and hands each to the handler; false at the end of the stream. */
public interface FrameReader extends Closeable {
    boolean nextFrame(boolean requireSettings, Object handler) throws IOException;
}

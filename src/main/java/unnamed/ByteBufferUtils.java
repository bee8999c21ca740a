/*
 * Writes a ByteBuffer to a file and forces the written bytes to storage before returning.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/** Glide's ByteBufferUtil.toFile copy: writes the buffer's content to the file. */
public final class ByteBufferUtils {
    private ByteBufferUtils() {
    }

    public static void toFile(ByteBuffer buffer, File file) throws IOException {
        // Rewinding includes the bytes before the current position; the limit still ends the
        // write.
        buffer.position(0);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw"); FileChannel channel = raf.getChannel()) {
            channel.write(buffer);
            // With false, only the content is forced, not the file metadata.
            channel.force(false);
        }
    }
}

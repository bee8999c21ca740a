/*
 * Writes one piece of data to a file under the given options, reporting success as a boolean.
 */
package unnamed;

import java.io.File;

/** Glide's Encoder copy: writes data to a file, false when it fails. */
public interface FileEncoder {
    boolean encode(Object data, File file, EncodeOptions options);
}

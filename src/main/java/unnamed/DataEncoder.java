/*
 * writeStreamToFile returns true when the data was written to the file, false otherwise.
 */
package unnamed;

import java.io.File;

/** Glide's Encoder copy: writes data to a file, true when it was written. */
public interface DataEncoder {
    boolean writeStreamToFile(Object data, File file, EncodeOptions options);
}

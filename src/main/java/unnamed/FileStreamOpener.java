/*
 * Opens a file into some data type, closes that data when done, and reports which class the opened
 * data has.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;

/** Glide's FileLoader.FileOpener copy: opens a file's data, closes it, and names the data class. */
public interface FileStreamOpener {
    Object open(File file) throws FileNotFoundException;

    void close(Object data);

    Class dataClass();
}

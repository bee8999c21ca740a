/*
 * Reads a Reader to its end in 8192-char chunks, appending each chunk to one builder.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;

/** Reads a whole stream of text (kotlin.io.readText). */
public final class TextStreams {
    private TextStreams() {
    }

    public static String readText(Reader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[8192];
        // read returns -1 only at end of stream, which ends the loop, and this method never closes
        // the reader.
        for (int n; (n = reader.read(buffer)) >= 0; ) {
            text.append(buffer, 0, n);
        }
        return text.toString();
    }
}

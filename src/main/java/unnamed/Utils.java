/*
 * Stateless helpers. readString reads a stream to its end into memory before decoding it, and
 * closeQuietly keeps an IOException from close away from the caller.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Helpers the merged wrapper calls: Flogger's log-site text, Crashlytics' stream reading and quiet close. */
public final class Utils {
    private Utils() {
    }

    /** Appends the log site (kind 1: its toString). */
    public static void appendLogSite(int kind, LogSite site, StringBuilder builder) {
        // StringBuilder.append(Object) goes through String.valueOf, so a null site adds the text
        // "null".
        builder.append(site);
    }

    /** The stream's content as UTF-8 text. */
    public static String readString(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Reads 8192-byte chunks until read returns -1. The stream is left open, so closing it
        // stays with the caller.
        for (int n = stream.read(buffer); n != -1; n = stream.read(buffer)) {
            out.write(buffer, 0, n);
        }
        // Decoding once over all the bytes means a multi-byte character split between two chunks
        // still decodes. Malformed bytes become replacement characters rather than an error.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Closes the closeable if any; a failure is logged with the message. */
    public static void closeQuietly(Closeable closeable, String message) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            android.util.Log.e("FirebaseCrashlytics", message, e);
        }
    }
}

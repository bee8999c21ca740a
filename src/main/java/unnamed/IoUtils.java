/*
 * Drops only checked exceptions from close. Runtime ones propagate unchanged, including the
 * NullPointerException a null argument causes.
 */
package unnamed;

import java.io.Closeable;

/** Closes without reporting failures. */
public final class IoUtils {
    private IoUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }
}

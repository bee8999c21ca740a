/*
 * Closes a resource after use while keeping the earlier failure as the main one.
 */
package unnamed;

import java.io.Closeable;

/** Closes after use (kotlin.io.closeFinally): a close failure is added to the failure that ended the use. */
public final class Closeables {
    private Closeables() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) throws java.io.IOException {
        // A null resource is skipped with nothing to close.
        if (closeable == null) {
            return;
        }
        // With no earlier failure, an exception from close propagates to the caller.
        if (cause == null) {
            closeable.close();
            return;
        }
        // With an earlier failure, any close error is attached to cause as suppressed, so it does
        // not replace the original exception.
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }
}

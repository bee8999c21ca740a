/*
 * Static helpers that turn failures into exceptions. Only report(Throwable) logs at WARNING and
 * returns. All the others always throw: IllegalArgumentException with the value or type appended
 * to the message, NoSuchElementException, or UncheckedIOException around an I/O failure.
 */
package unnamed;

import java.lang.reflect.Type;

/** Gson's argument check: reports a refused type; also the iterator errors, and rethrow passes on an I/O failure unchecked. */
public final class ErrorReporter2 {
    private ErrorReporter2() {
    }

    public static void report(String message, Type type) {
        // The type follows the message with no separator; for example, "bad: " with String gives
        // "bad: class java.lang.String".
        throw new IllegalArgumentException(message + type);
    }

    /** A failed reflective call of the TLS platform: logged, the caller carries on (ProtocolNegotiationAdapter). */
    public static void report(Throwable failure) {
        java.util.logging.Logger.getLogger("unnamed.ProtocolAdapter").log(java.util.logging.Level.WARNING, "TLS platform call failed", failure);
    }

    public static void throwNoSuchElement() {
        throw new java.util.NoSuchElementException();
    }

    /** PickFirstLeafLoadBalancer's refusal of a state it has no branch for. */
    public static void fail(String message, Object value) {
        throw new IllegalArgumentException(message + value);
    }

    public static void fail() {
        throw new java.util.NoSuchElementException();
    }

    public static void rethrow(java.io.IOException e) {
        throw new java.io.UncheckedIOException(e);
    }

    /** A file-system step that failed on the file. */
    public static void reportError(String message, java.io.File file) {
        // Appends the file's path string after the message inside a new IOException, then throws
        // it unchecked.
        throw new java.io.UncheckedIOException(new java.io.IOException(message + file));
    }
}

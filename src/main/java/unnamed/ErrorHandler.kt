/*
 * Static failure helpers. One logs a throwable with its message; the other always throws it,
 * wrapped in a RuntimeException.
 */
package unnamed

object ErrorHandler {
    /** Logs a failure passed on to the handler. */
    @JvmStatic
    fun report(e: Throwable) {
        android.util.Log.e("ErrorHandler", e.message, e)
    }

    /** Rethrows a checked failure unchecked (Guava Throwables.propagate). */
    @JvmStatic
    fun propagate(e: Throwable): Nothing = throw RuntimeException(e)
}

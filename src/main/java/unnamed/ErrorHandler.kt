package unnamed

object ErrorHandler {
    /** Rethrows a checked failure unchecked (Guava Throwables.propagate). */
    @JvmStatic
    fun propagate(e: Throwable): Nothing = throw RuntimeException(e)
}

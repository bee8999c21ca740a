/*
 * A single-method interface, so a lambda can serve as the initializer.
 */
package unnamed

/** Fills an empty connection log with its first entries when the main screen's log controller starts. */
fun interface LogInitializer {
    fun populate(store: LogSource)
}

/*
 * Each method always throws IllegalArgumentException; fail appends the value's string form to the
 * message.
 */
package unnamed

object ArgumentChecks {
    @JvmStatic
    fun fail(message: String, value: Any?): Nothing = throw IllegalArgumentException(message + value)

    @JvmStatic
    fun require(message: String): Nothing = throw IllegalArgumentException(message)
}

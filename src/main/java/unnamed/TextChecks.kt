/*
 * Java-callable wrappers, where parseIntOrNull gives null rather than an exception for text that
 * is not a number.
 */
package unnamed

object TextChecks {
    @JvmStatic
    fun parseIntOrNull(text: String): Int? = text.toIntOrNull()

    @JvmStatic
    fun hasPrefix(text: CharSequence, prefix: CharSequence, ignoreCase: Boolean): Boolean =
        text.startsWith(prefix, ignoreCase)
}

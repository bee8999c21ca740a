/*
 * Java-callable forms of Kotlin text functions. splitOn keeps empty pieces, so "a,,b" split on ','
 * gives [a, , b], and trimmed drops leading and trailing whitespace.
 */
package unnamed

/** Kotlin text helpers (StringsKt) the dispatchers call. */
object TextOps {
    @JvmStatic
    fun splitOn(text: CharSequence, delimiters: CharArray): List<String> = text.split(*delimiters)

    @JvmStatic
    fun trimmed(text: CharSequence): CharSequence = text.trim()

    @JvmStatic
    fun withoutPrefix(text: String, prefix: CharSequence): String = text.removePrefix(prefix)

    @JvmStatic
    fun replace(text: String, oldValue: String, newValue: String, ignoreCase: Boolean): String =
        text.replace(oldValue, newValue, ignoreCase)
}

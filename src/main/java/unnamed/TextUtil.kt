/*
 * concat appends each part in order, writing null as "null". withCode(21, "Error (") gives "Error
 * (21)".
 */
package unnamed

object TextUtil {
    @JvmStatic
    fun concat(vararg parts: Any?): String {
        val builder = StringBuilder()
        for (part in parts) builder.append(part)
        return builder.toString()
    }

    /** [prefix] followed by the code and a closing parenthesis, as in "...! (21)". */
    @JvmStatic
    fun withCode(code: Int, prefix: String): String = prefix + code + ")"
}

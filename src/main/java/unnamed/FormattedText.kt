/*
 * Holds a label's key, template and arguments and builds the text again on every read. The many
 * accessor names all lead back to the text getter.
 */
package unnamed

/**
 * One label's text: the key it is known by, its template (java.util.Formatter syntax) and the
 * arguments applied to it. Without arguments the text is the template itself, so a template's
 * "%s" is kept as written.
 */
class FormattedText(
    @JvmField val key: String,
    @JvmField val template: String?,
    private val args: Array<out Any?>?,
) {
    /** The text with the arguments applied; null when the label has no text. */
    @get:JvmName("textOrNull")
    val text: String?
        get() {
            val t = template ?: return null
            // Null or empty arguments skip String.format, so a template "%s" with no arguments
            // comes back unchanged instead of throwing MissingFormatArgumentException.
            return if (args == null || args.isEmpty()) t else String.format(t, *args)
        }

    val value: String?
        get() = text

    /**
     * Throws NullPointerException when template is null; textOrNull is the nullable form.
     */
    fun text(): String = text!!

    @Suppress("UNCHECKED_CAST")
    fun <T> getText(): T = text as T

    fun <T> resolve(): T = getText()

    fun <T> get(): T = getText()

    fun formatted(): CharSequence = text!!

    fun styled(): CharSequence = formatted()

    fun toCharSequence(): CharSequence? = text

    fun asCharSequence(): CharSequence? = text

    fun charSequence(): CharSequence? = text

    /** The same label with [newArgs] as its arguments. */
    fun withArgs(vararg newArgs: Any?): FormattedText = FormattedText(key, template, newArgs)

    fun with(vararg newArgs: Any?): FormattedText = withArgs(*newArgs)

    /**
     * Gives the string "null" when there is no template.
     */
    override fun toString(): String = text.toString()
}

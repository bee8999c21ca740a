/*
 * Every lookup goes through get(StringKey), which wraps the key's label and fallback in a
 * FormattedText; format does the same and adds arguments. The index by key string is built once,
 * by reflection over AppLabels' static StringKey fields, and is kept in the file-level byLabel
 * that registry, snapshot and find all share. The extension gets cast the resulting text to the
 * type the caller asks for.
 */
package unnamed

/**
 * The label facade: every label key (a [StringKey] of AppLabels) is looked up here and gives its
 * text, with format arguments applied where given. A string that names a label key
 * ("LBL_...") is found through [registry]/[labels]. The stores of app configurations implement
 * this type too.
 */
interface ConfigStore {
    companion object {
        /**
         * A do-nothing instance; the interface declares no abstract members, so an empty object
         * satisfies it.
         */
        @JvmField
        val INSTANCE: ConfigStore = object : ConfigStore {}

        /** The label, without arguments. */
        @JvmStatic
        fun get(key: StringKey): FormattedText = FormattedText(key.label, key.fallback, null)

        /** The label's text with [args] applied: `ConfigStore[key]`, `ConfigStore[key, arg]`. */
        @JvmStatic
        operator fun get(key: StringKey, vararg args: Any?): String = format(key, *args).text!!

        @JvmStatic
        fun format(key: StringKey, vararg args: Any?): FormattedText = FormattedText(key.label, key.fallback, args)

        /**
         * lookup, entry and resolve all return exactly what get(key) returns.
         */
        @JvmStatic
        fun lookup(key: StringKey): FormattedText = get(key)

        @JvmStatic
        fun entry(key: StringKey): FormattedText = get(key)

        @JvmStatic
        fun resolve(key: StringKey): FormattedText = get(key)

        /** Every label's text now (MainActivityTask kind 23). */
        @JvmStatic
        fun snapshot(): Map<String, FormattedText> = registry()

        /** Every label by its key string ("LBL_ERROR" -> its text). */
        @JvmStatic
        fun registry(): Map<String, FormattedText> = keys().mapValues { get(it.value) }

        /**
         * Returns the companion itself, so a call such as labels().find(name) reaches the same
         * members.
         */
        @JvmStatic
        fun labels(): Companion = this

        /** The label whose key string is [name], or null when [name] is no label key. */
        fun find(name: String): FormattedText? = keys()[name]?.let { get(it) }

        private fun keys(): Map<String, StringKey> {
            // This fast path applies once the index exists. Threads that race before that each
            // build an equal map, and the last write is kept.
            byLabel?.let { return it }
            val map = LinkedHashMap<String, StringKey>()
            // AppLabels holds the keys; it is looked up by name while it is not yet in the build.
            val labels = runCatching { Class.forName("unnamed.AppLabels") }.getOrNull() ?: return map
            for (field in labels.fields) {
                // Only static fields whose type is exactly StringKey count; field.get(null) needs
                // a static field, because there is no receiver.
                if (field.type == StringKey::class.java && java.lang.reflect.Modifier.isStatic(field.modifiers)) {
                    val key = field.get(null) as StringKey
                    // When two fields share a label, the later field replaces the earlier one.
                    map[key.label] = key
                }
            }
            byLabel = map
            return map
        }
    }
}

/** Every AppLabels key by its key string, read once. */
@Volatile
private var byLabel: Map<String, StringKey>? = null

/** The label's text as [T] (String or CharSequence): `ConfigStore.get<String>(key)`. */
@Suppress("UNCHECKED_CAST")
fun <T> ConfigStore.Companion.get(key: StringKey): T = get(key).text as T

/** The label's text as [T] with each placeholder of [replacements] ("{app_name}" -> its value) filled in. */
@Suppress("UNCHECKED_CAST")
fun <T> ConfigStore.Companion.get(key: StringKey, replacements: Map<String, Any?>): T {
    var text: String = get(key).text()
    // Placeholders are replaced literally, in the map's iteration order, so a value that contains
    // a later placeholder is replaced again. A null value is inserted as "null".
    for ((placeholder, value) in replacements) text = text.replace(placeholder, value.toString())
    // An unchecked cast: T must be String or a supertype such as CharSequence, or the caller gets
    // a ClassCastException where it uses the result.
    return text as T
}

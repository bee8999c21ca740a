/*
 * Both methods forward to the config store: resolve reads a label, format fills arguments into it.
 */
package unnamed

/** The label lookup under the dispatchers' name: the app's texts come from ConfigStore. */
object StringResolver {
    @JvmStatic
    fun resolve(key: StringKey): FormattedText = ConfigStore.get(key)

    @JvmStatic
    fun format(key: StringKey, vararg args: Any?): FormattedText = ConfigStore.format(key, *args)
}

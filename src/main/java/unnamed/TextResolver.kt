package unnamed

/** Label texts by key, through the label facade ([ConfigStore]). */
object TextResolver {
    /** The label's text as written. */
    @JvmStatic
    fun plain(key: StringKey): FormattedText = ConfigStore.get(key)

    /** The label's text with [args] applied. */
    @JvmStatic
    fun format(key: StringKey, vararg args: Any?): FormattedText = ConfigStore.format(key, *args)
}

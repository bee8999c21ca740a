package unnamed

/** A set of options; SwitchDispatcher kind 19 merges one over a fallback, field by field. */
class OptionSet(
    @JvmField val core: Any?,
    @JvmField val primaryText: Any?,
    @JvmField val secondaryText: Any?,
    @JvmField val extra: Any?
)

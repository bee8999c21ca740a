package unnamed

class OptionTask(@JvmField val kind: Int, @JvmField val source: OptionSource, @JvmField val options: OptionSet)

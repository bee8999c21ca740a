package unnamed

/** The selected config as the analytics event names it. */
class ConfigInfo(@JvmField val id: Long, @JvmField val name: String, @JvmField val mode: String)

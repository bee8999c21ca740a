package unnamed

/** Loads the VPN configuration; force skips any cache. */
fun interface VpnConfigProvider {
    fun load(force: Boolean): VpnConfig
}

/** The network screen's model: [provider] reloads the configuration (TaskRunnable kind 23). */
class NetworkViewModel(@JvmField val provider: VpnConfigProvider)

/**
 * Work posted to the main thread, chosen by [kind]: 3 hands the loaded configuration ([value], null
 * when the load failed) to the [callback].
 */
class DeferredTask(@JvmField val value: Any?, @JvmField val callback: Any?, @JvmField val owner: Any?, @JvmField val kind: Int) : Runnable {
    /** The fourth argument of the cascading menu's delayed hover task (kind 1: the menu, its posting token). */
    @JvmField var extra: Any? = null

    constructor(value: Any?, callback: Any?, owner: Any?, extra: Any?, kind: Int) : this(value, callback, owner, kind) {
        this.extra = extra
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            3 -> (callback as (Any?) -> Any?).invoke(value)
            else -> throw IllegalArgumentException("DeferredTask kind $kind")
        }
    }
}

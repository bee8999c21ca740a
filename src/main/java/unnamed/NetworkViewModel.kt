/*
 * Holds the main screen's collaborators and two derived parts: a provider that returns the
 * selected configuration or throws, and a LiveData of network availability whose change from false
 * to true reloads the local config catalog. DeferredTask runs posted work by kind; kind 3 marks an
 * update-search step done, then hands a loaded value to a callback.
 */
package unnamed

/** Loads the VPN configuration; force skips any cache. */
fun interface VpnConfigProvider {
    fun load(force: Boolean): VpnConfig
}

/**
 * The main screen's network model (MainActivityProvider kind 24): the app's preferences, the hotspot proxy and
 * theme states, the view model, the local-config controller and the config catalog. [provider] reloads the
 * selected configuration (TaskRunnable kind 23).
 */
class NetworkViewModel(
    @JvmField val mmkv: com.tencent.mmkv.MMKV,
    @JvmField val proxyState: Any?,
    @JvmField val themeState: Any?,
    @JvmField val mainViewModel: MainViewModel2,
    @JvmField val localConfigController: WebBridge,
    @JvmField val configCatalog: ConfigRepository,
) {
    /**
     * Each load reads the current selection and ignores force. With no selection, or a null
     * config, it throws IllegalStateException with the CONFIG_NOT_SELECTED label's value as
     * message.
     */
    @JvmField val provider: VpnConfigProvider = VpnConfigProvider {
        configCatalog.selectedConfig()?.config
            ?: throw IllegalStateException(ConfigStore.get(AppLabels.CONFIG_NOT_SELECTED).value as String)
    }

    /** Whether the default network is up, as the watcher last said (null until it says). */
    @JvmField val networkAvailable = androidx.lifecycle.MutableLiveData<Boolean>()

    /** The network watcher's callback (kind 2): when the network comes back, the config lists are read again. */
    fun handleNetworkChanged(available: Boolean) {
        // Read before posting: postValue applies on the main thread later, so this is the last
        // applied value, not one still pending.
        val before = networkAvailable.value
        networkAvailable.postValue(available)
        // Only a change from false to true reloads; the first report (null to true) does not, nor
        // true to true.
        if (available && before == false) {
            configCatalog.reloadLocalCatalog()
        }
    }
}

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
            3 -> {
                // The update search's reload step is done (MainActivityProvider kind 13 counts it), then its
                // result goes to the callback.
                (owner as? NetworkViewModel)?.mainViewModel?.completeAppUpdateSearchStep()
                (callback as (Any?) -> Any?).invoke(value)
            }
            else -> throw IllegalArgumentException("DeferredTask kind $kind")
        }
    }
}

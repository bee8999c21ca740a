/*
 * Looks up the container's VpnStarter on every property read instead of caching it, so each access
 * goes through KoinHolder.container().
 */
package unnamed

import android.content.Context

/**
 * What the quick-settings tile starts the VPN with (QSTileService's state holder), and the container's singleton of
 * that name (Dispatcher3 kind 4, CoreDefinitions 21): [starter] is the container's VpnStarter.
 */
class ServiceMonitor(@JvmField val context: Context) {
    val starter: VpnStarter
        get() = KoinHolder.container().get(VpnStarter::class.java)

    /** Where the tile reads the chosen config from (a [ProfileSource]): the repository [starter] starts it from. */
    val provider: Any
        get() = starter.configProvider
}

/*
 * Brings up a VPN TUN interface and hands its descriptor, with SOCKS options, to the LogTags
 * tunnel. start first tears down any previous tunnel, logs the interface settings, and returns
 * false when the interface cannot be established. stopTunnel runs each stop step independently and
 * clears the stored descriptor.
 */
package unnamed

import android.content.Context
import android.net.VpnService
import android.os.ParcelFileDescriptor

class TunnelController2(
    val vpnService: VpnService,
    val configBuilder: LogSink
) {
    val appContext: Context = vpnService.applicationContext
    @JvmField var tunDescriptor: ParcelFileDescriptor? = null

    val tunnel: LogTags = LogTags(
        appContext.packageName,
        "Xray-Tun2Socks",
        "Xray-Tun2Socks-FD"
    )

    fun start(
        vpnConfig: String,
        dnsNameservers: ArrayList<String>
    ): Boolean {
        stopTunnel()

        val dnsServers = ResultUtils.compactList(dnsNameservers)

        val configDns = ArrayList<String>()
        for (element in dnsServers) {
            val address = element as String

            // Entries that fail address validation are dropped, so configDns may end up empty.
            if (AddressUtils.isValidAddress(address).not()) Unit
            else configDns.add(address)
        }

        val tunConfig = TunConfig(
            BaseLogger.singletonImmutableList(IpNetwork("10.10.0.1", 30)),
            BaseLogger.singletonImmutableList(IpNetwork("0.0.0.0", 0)),
            configDns,
            EmptyItems,
            vpnConfig
        )

        val tun2SocksConfig = Tun2SocksOptions(
            socksServerAddress = "10.10.0.2",
            socksServerNetmask = "255.255.255.252",
            socksServerPort = 10808
        )

        configBuilder.log(ConfigStore.get(AppLabels.OPENING_INTERFACE_TUN).text as String)
        configBuilder.log(
            ConfigStore.format(AppLabels.LOCAL_IP_INFO, "10.10.0.1", 30, 1500).text as String
        )
        configBuilder.log(
            ConfigStore.format(AppLabels.DNS_SERVER_INFO, configDns.joinToString(", ")).text as String
        )
        configBuilder.log(
            ConfigStore.format(AppLabels.ROUTES_INFO_INCL, tunConfig.routesText()).text as String
        )

        // On failure tunDescriptor stays null, because stopTunnel cleared it above.
        val fileDescriptor = VpnHelpers.establish(vpnService, tunConfig) ?: return false
        tunDescriptor = fileDescriptor

        tunnel.start(
            appContext,
            fileDescriptor.fileDescriptor,
            tun2SocksConfig
        )

        return true
    }

    fun stopTunnel() {
        val stopTasks = listOf<Action>(
            VpnStopContinuation(
                0,
                tunnel,
                LogTags::class.java,
                "stop",
                "stop()V",
                0,
                0,
                7
            ),
            WorkerTask(5, this)
        )

        for (task in stopTasks) {
            // Each stop task runs in its own runCatching, so a failing one neither skips the next
            // task nor stops tunDescriptor from being cleared.
            runCatching {
                task.run()
            }
        }

        tunDescriptor = null
    }

    /** Opens the TUN for the profile [name] with [dns]; false when it could not be opened. */
    fun matches(name: String?, dns: List<String>): Boolean = start(name ?: "", ArrayList(dns))

    fun stop() = stopTunnel()
}

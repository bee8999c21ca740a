package unnamed

import android.content.Context
import android.net.VpnService
import android.os.ParcelFileDescriptor

/** Sets up the TUN interface and the tun2socks options for a VPN service. */
class TunnelController3(
    val vpnService: VpnService,
    val logSink: LogSink
) {
    val context: Context = vpnService
    val logTags = LogTags("HysteriaTun2Socks", "Hysteria-Tun2Socks", "Hysteria-Tun2Socks-FD")
    @JvmField var tunDescriptor: ParcelFileDescriptor? = null
    var tunnelSession: TunnelSession2? = null

    fun establishTunnel(config: TunnelConfig2): Boolean {
        // Calling again after a successful setup is a no-op that reports success; the existing
        // interface and session are kept.
        if (tunDescriptor != null) return true

        val appPackage = context.packageName
        val dnsServers = ResultUtils.toArrayList(config.dnsServers)
        val socksEndpoint = ProxyResolver.resolveEndpoint(dnsServers)

        val netAddress = "10.10.0.1"
        val netPrefixLength = 16
        val mtuSize = 1500
        val tun2SocksUdpgwAddr = "$netAddress:10808"

        val tunConfig = TunConfig(
            addresses = listOf(IpNetwork(netAddress, netPrefixLength)),
            routes = listOf(IpNetwork("0.0.0.0", 0)),
            dnsServers = dnsServers,
            excludedApps = listOf(appPackage),
            sessionName = config.sessionName
        )

        // tun2socks sends to the Hysteria client's SOCKS listener.
        val tun2SocksOptions = Tun2SocksOptions(
            "127.0.0.1", "255.255.255.252", HysteriaConfig.SOCKS_PORT,
            tun2SocksUdpgwAddr.takeIf { socksEndpoint != null }
        )

        // Stored only once the interface has been established
        val newSession = TunnelSession2(tunConfig, socksEndpoint, tun2SocksOptions)

        // Each log string must resolve to a non-null value; a missing one throws before the
        // interface is created, so nothing is stored.
        val tunMode = ConfigStore.lookup(AppLabels.OPENING_INTERFACE_TUN).value ?: run { Preconditions.throwNullPointer("null cannot be cast to non-null type kotlin.String"); return false }
        logSink.log(tunMode)

        // The DNS message follows the same condition as the UDP gateway: enabled only with a
        // resolved SOCKS endpoint.
        val dnsForwarding = ConfigStore.lookup(
            if (socksEndpoint != null) AppLabels.DNS_FORWARDING_ENABLED else AppLabels.DNS_FORWARDING_DISABLED
        ).value ?: run { Preconditions.throwNullPointer("null cannot be cast to non-null type kotlin.String"); return false }
        logSink.log(dnsForwarding)

        val localIp = ConfigStore.format(AppLabels.LOCAL_IP_INFO, *arrayOf(netAddress, netPrefixLength, mtuSize)).value ?: run { Preconditions.throwNullPointer("null cannot be cast to non-null type kotlin.String"); return false }
        logSink.log(localIp)

        val dnsInfo = ConfigStore.format(AppLabels.DNS_SERVER_INFO, *arrayOf(dnsServers.joinToString(", "))).value ?: run { Preconditions.throwNullPointer("null cannot be cast to non-null type kotlin.String"); return false }
        logSink.log(dnsInfo)

        val routesInfo = ConfigStore.format(AppLabels.ROUTES_INFO_INCL, *arrayOf(tunConfig.describe())).value ?: run { Preconditions.throwNullPointer("null cannot be cast to non-null type kotlin.String"); return false }
        logSink.log(routesInfo)

        // A null descriptor from establish leaves both fields null, so a later call retries from
        // scratch.
        val fd = VpnHelpers.establish(vpnService, tunConfig) ?: return false

        tunDescriptor = fd
        tunnelSession = newSession
        return true
    }


    /** The Hysteria service's form: it logs to the service's log. */
    constructor(service: com.selnoza.service.HysteriaService) : this(service, service.log)

    /** The setup, interface and tun2socks runner under the names the start step reads. */
    val tunSetup: TunnelSession2?
        get() = tunnelSession
    val tunInterface: ParcelFileDescriptor?
        get() = tunDescriptor
    val engine: LogTags
        get() = logTags
    /** The session and interface under the names the stop steps (MainActivityTask kind 0) clear. */
    var currentSession: TunnelSession2?
        get() = tunnelSession
        set(value) { tunnelSession = value }
    var currentJob: ParcelFileDescriptor?
        get() = tunDescriptor
        set(value) { tunDescriptor = value }

    /** Stops tun2socks and closes the interface; each step runs even if one fails. */
    fun stop() {
        runCatching { logTags.stop() }
        runCatching { tunDescriptor?.close() }
        tunDescriptor = null
        tunnelSession = null
    }
}

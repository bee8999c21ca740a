/*
 * Opens an SSH-backed VPN interface and feeds it to tun2socks, and later tears both down. start
 * builds the interface settings and Tun2SocksOptions, logs them, establishes the device,
 * optionally starts a DNS proxy, and hands the descriptor to tun2socks. tunDescriptor is the
 * shared state: when it is non-null, start treats the tunnel as already running, and stop2 clears
 * it so start can run again.
 */
package unnamed

import android.os.ParcelFileDescriptor
import com.taldalio.service.SshVpnService

class SshTunnelController(val vpnService: SshVpnService, val logger: LogSink) {

    val context: SshVpnService = vpnService
    val tun2Socks = LogTags("SshTun2Socks", "SSH-Tun2Socks", "SSH-Tun2Socks-FD")
    @JvmField
    var tunDescriptor: ParcelFileDescriptor? = null

    fun start(config: TunnelConfig): Boolean {
        // A repeated start while the interface is open reports success without opening a second
        // one.
        if (tunDescriptor != null) return true
        val pkg = context.packageName

        val cdnIps = ListUtils.toArrayList(config.dnsServers)
        val sni = cdnIps.findResolver()

        val tunConfig = TunConfig(
            listOf(IpNetwork("10.10.0.1", 16)),
            listOf(IpNetwork("0.0.0.0", 0)),
            cdnIps,
            if (config.excludeSelf) listOf(pkg) else emptyList(),
            config.sessionName
        )

        val t = Tun2SocksOptions(
            config.forwardHost, "255.255.255.0",
            config.socksPort, sni?.let { "10.10.0.1:10808" }, config.udpgwAddress,
            sni != null,
            1104
        )

        logger.log(ConfigStore.get(AppLabels.OPENING_INTERFACE_TUN).getText<String>())
        logger.log(ConfigStore.get(if (sni != null) AppLabels.DNS_FORWARDING_ENABLED else AppLabels.DNS_FORWARDING_DISABLED).getText<String>())
        logger.log(ConfigStore.format(AppLabels.LOCAL_IP_INFO, "10.10.0.1", 16, 1500).getText<String>())
        logger.log(ConfigStore.format(AppLabels.DNS_SERVER_INFO, cdnIps.joinToString(", ")).getText<String>())
        logger.log(ConfigStore.format(AppLabels.ROUTES_INFO_INCL, tunConfig.splitSummary()).getText<String>())

        // A null device returns false and leaves tunDescriptor null.
        val device = VpnHelpers.establish(vpnService, tunConfig) ?: return false
        // It is stored before tun2socks starts, so stop2 can still close it if a later step
        // throws.
        tunDescriptor = device
        if (sni != null) AppPrefs.startDnsProxy(context, sni.host)
        tun2Socks.start(context, device.fileDescriptor, t)
        return true
    }

    fun stop2() {
        // Every step runs even when an earlier one fails.
        runCatching(tun2Socks::stop)
        runCatching { Tun2SocksNative.stop() }
        runCatching { tunDescriptor?.close() }
        // Clearing the field lets the next start open a new interface.
        tunDescriptor = null
    }
}

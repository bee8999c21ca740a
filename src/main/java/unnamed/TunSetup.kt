/*
 * Describes a TUN interface and builds it through a VpnService.Builder, where VpnHelpers.establish
 * returns null on any failure. LogTags runs Tun2SocksNative on a daemon thread with a descriptor
 * and options, and ends any earlier run first. The DNS helpers pick the first IPv4 literal server
 * as the resolver address.
 */
package unnamed

import android.content.Context
import android.net.VpnService
import android.os.ParcelFileDescriptor
import java.io.FileDescriptor
import java.net.Inet4Address
import java.net.InetAddress

/** An address with its prefix length, as given to the TUN builder. */
data class IpNetwork(val address: String, val prefixLength: Int) {
  override fun toString(): String = "$address/$prefixLength"
}

/** What a TUN interface is built from. */
data class TunConfig(
    val addresses: List<IpNetwork>,
    val routes: List<IpNetwork>,
    val dnsServers: List<String>,
    val excludedApps: List<String>,
    val sessionName: String?,
    val mtu: Int = 1500,
) {
  /** The routes and the apps kept out of the tunnel, as the connection log shows them. */
  fun describe(): String {
    val routesText = routes.joinToString(", ")
    return if (excludedApps.isEmpty()) routesText else "$routesText (excl. ${excludedApps.joinToString(", ")})"
  }

  /**
   * routesText and splitSummary both return describe's text.
   */
  fun routesText(): String = describe()

  fun splitSummary(): String = describe()
}

/** The options the tun2socks library runs with. */
data class Tun2SocksOptions(
    val socksServerAddress: String,
    val socksServerNetmask: String,
    val socksServerPort: Int,
    val dnsResolverAddress: String? = null,
    val udpgwAddress: String? = null,
    val transparentDns: Boolean = false,
    val bufferSize: Int = 0,
)

/** An empty list of excluded apps. */
object EmptyItems : List<String> by emptyList()

/** The TUN's stop step, bound by the tunnel controllers. */
interface AuditLog {
  fun stop()
}

object AddressUtils {
  /** True for an IPv4 or IPv6 literal; a host name is never looked up. */
  @JvmStatic
  fun isValidAddress(address: String): Boolean {
    val isV4 = Regex("^(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})$").matchEntire(address)?.groupValues?.drop(1)?.all {
      it.toInt() in 0..255
    } ?: false
    return isV4 || address.isIpv6()
  }
}

/** The first IPv4 DNS server as the resolver the DNS proxy forwards to, or null. */
fun List<String>.findResolver(): Address? =
    firstOrNull { AddressUtils.isValidAddress(it) && runCatching { InetAddress.getByName(it) is Inet4Address }.getOrDefault(false) }
        ?.let { Address(it, 53) }

object ProxyResolver {
  @JvmStatic fun resolveEndpoint(dnsServers: List<String>): Address? = dnsServers.findResolver()
}

object VpnHelpers {
  /** Builds and establishes the TUN; null when the system refuses it. */
  @JvmStatic
  fun establish(service: VpnService, config: TunConfig): ParcelFileDescriptor? =
      try {
        val builder = service.Builder()
        config.addresses.forEach { builder.addAddress(it.address, it.prefixLength) }
        config.routes.forEach { builder.addRoute(it.address, it.prefixLength) }
        config.dnsServers.forEach { builder.addDnsServer(it) }
        // Each exclusion is wrapped on its own, so a package the system rejects is skipped instead
        // of failing the whole build.
        config.excludedApps.forEach { runCatching { builder.addDisallowedApplication(it) } }
        config.sessionName?.let { builder.setSession(it) }
        builder.setMtu(config.mtu)
        builder.establish()
      } catch (e: Exception) {
        null
      }
}

/** Runs the tun2socks library on its own thread for one service ([tag] names it in logs). */
class LogTags(val tag: String, val threadName: String, val fdThreadName: String) : AuditLog {
  @Volatile var thread: Thread? = null

  fun start(context: Context, fd: FileDescriptor, options: Tun2SocksOptions) {
    // Ends any earlier run before a new thread is made.
    stop()
    thread =
        Thread(
                {
                  try {
                    Tun2SocksNative.start(fd, options)
                  } catch (e: InterruptedException) {
                    // stopped
                  }
                },
                threadName)
            .also { it.isDaemon = true; it.start() }
  }

  override fun stop() {
    val running = thread ?: return
    // Cleared before stopping, so a second stop call returns at once.
    thread = null
    Tun2SocksNative.stop()
    running.interrupt()
  }
}

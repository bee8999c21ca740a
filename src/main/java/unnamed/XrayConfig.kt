/*
 * Immutable, serializable record of everything a VPN service needs to connect, with defaults so
 * callers set only the fields their mode uses. As a data class it compares and copies by every
 * field, lists included.
 */
package unnamed

import java.io.Serializable

/**
 * The app's connection config as handed to the VPN services (intent extra "vpn_config"): the
 * server profile's fields merged with the user's credentials. [mode] is the stored mode name.
 */
data class XrayConfig(
    val name: String? = null,
    val mode: String = "V2RAY",
    val username: String? = null,
    val password: String? = null,
    val uuid: String? = null,
    val settings: String? = null,
    val xray: String? = null,
    val remark: String? = null,
    val tlsVersion: String? = null,
    val sni: String? = null,
    val payload: String? = null,
    val serverHost: String? = null,
    val serverPort: String? = null,
    val proxyHost: String? = null,
    val proxyPort: String? = null,
    val dnsServers: List<String> = emptyList(),
    val udpServers: List<String> = emptyList(),
    val dnsttKey: String? = null,
    val dnsttNameServer: String? = null,
    val dnsttServer: String? = null,
    val hyPort: String? = null,
    val hyObfs: String? = null,
    val hyUp: String? = null,
    val hyDown: String? = null,
    val hyInsecure: String? = null,
    val ca: String? = null,
    val alpn: String? = null,
    val hopInterval: String? = null,
) : Serializable {
  /** The connection mode named by [mode]; an unknown name is Xray. */
  fun mode(): ScopeFlags {
    @Suppress("UNCHECKED_CAST") val modes = ScopeFlags.DEFAULT_CONVERTER.value as Map<String, ScopeFlags>
    // Example: mode "V2RAY" returns that map entry if there is one, and any name not in the map
    // falls back to XrayProtocol.XRAY.
    return modes[mode] ?: XrayProtocol.XRAY
  }

  /**
   * These four read the hy-prefixed fields under the names other code uses.
   */
  val insecure: String? get() = hyInsecure
  val obfsPassword: String? get() = hyObfs
  val upMbps: String? get() = hyUp
  val downMbps: String? get() = hyDown
}

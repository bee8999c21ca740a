/*
 * Immutable tunnel settings kept mostly as strings. id and sessionName both read name, so two
 * configs with the same name share both values.
 */
package unnamed

/** One Hysteria start: the server "host:port", its auth and the optional tuning values. */
data class TunnelConfig2(
    val name: String,
    val server: String,
    val password: String,
    val insecure: String,
    val obfsPassword: String,
    val ca: String?,
    val upMbps: String?,
    val downMbps: String?,
    val alpn: String?,
    val hopInterval: String?,
    val dnsServers: List<String> = emptyList(),
    val mtu: Int = 1500,
) {
  val id: String get() = name
  val sessionName: String get() = name
}

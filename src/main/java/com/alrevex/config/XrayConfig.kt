/*
 * Mutable data classes that mirror the core's JSON tree so that Gson can map it both ways.
 * XrayProfile parses a custom config into XrayConfig and serializes a built one to a JsonObject.
 * Each nested class matches one JSON object, and its defaults are what a freshly built config
 * writes out. StreamSettingsBean holds one nullable bean per transport and per security kind; only
 * the ones StreamSettingsHelper sets are non-null and get written.
 */
package com.alrevex.config

/**
 * The Xray core's JSON config as beans (the shape the core reads): inbounds, outbounds, DNS and
 * routing. Gson writes it as the runtime config handed to the core.
 */
data class XrayConfig(
    var log: LogBean? = null,
    var inbounds: MutableList<InboundBean> = mutableListOf(),
    var outbounds: MutableList<OutboundBean> = mutableListOf(),
    var dns: DnsBean? = null,
    var routing: RoutingBean? = null,
) {
  /**
   * The level defaults to "warning". XrayProfile adds an "error" file path to this object after
   * serialization, because the bean has no such field.
   */
  data class LogBean(var loglevel: String = "warning")

  /**
   * tag, port and protocol have no defaults, so every inbound must name them. settings is a free
   * map because its keys depend on the protocol; for socks, XrayProfile uses auth and udp.
   */
  data class InboundBean(
      var tag: String,
      var port: Int,
      var protocol: String,
      var listen: String? = null,
      var settings: Map<String, Any?>? = null,
      var sniffing: SniffingBean? = null,
  ) {
    /**
     * destOverride lists the protocols to sniff, for example ["http", "tls"] as XrayProfile sets
     * it.
     */
    data class SniffingBean(var enabled: Boolean, var destOverride: List<String>)
  }

  data class DnsBean(var servers: List<String> = emptyList())

  /**
   * A new RoutingBean writes domainStrategy "IPIfNonMatch" and an empty rule list.
   */
  data class RoutingBean(
      var domainStrategy: String = "IPIfNonMatch",
      var rules: MutableList<RuleBean> = mutableListOf(),
  ) {
    /**
     * outboundTag refers to an OutboundBean.tag, such as the "proxy", "direct" or "block" that
     * XrayProfile builds. ip and domain stay null unless set.
     */
    data class RuleBean(
        var type: String = "field",
        var outboundTag: String,
        var ip: List<String>? = null,
        var domain: List<String>? = null,
    )
  }

  /**
   * tag defaults to "proxy", which buildRuntimeConfig also sets explicitly. settings and
   * streamSettings stay null for the bare "freedom" and "blackhole" outbounds.
   */
  data class OutboundBean(
      var tag: String = "proxy",
      var protocol: String,
      var settings: OutSettingsBean? = null,
      var streamSettings: StreamSettingsBean? = null,
  ) {
    /**
     * vnext is filled for VMess/VLESS and servers for Trojan (see ServerConfigFactory). The other
     * list stays null.
     */
    data class OutSettingsBean(
        var vnext: List<VnextBean>? = null,
        var servers: List<ServersBean>? = null,
        var domainStrategy: String? = null,
    ) {
      /**
       * An unfilled entry serializes with an empty address and port 443.
       */
      data class VnextBean(
          var address: String = "",
          var port: Int = 443,
          var users: List<UsersBean>,
      ) {
        /**
         * id carries the user's uuid. level defaults to 8, and the nullable fields are left out
         * unless a parser sets them.
         */
        data class UsersBean(
            var id: String = "",
            var alterId: Int? = null,
            var security: String? = null,
            var level: Int = 8,
            var encryption: String? = null,
            var flow: String? = null,
        )
      }

      /**
       * password is the field buildRuntimeConfig overwrites with the profile's uuid for Trojan.
       */
      data class ServersBean(
          var address: String = "",
          var password: String? = null,
          var port: Int = 443,
          var level: Int = 8,
          var flow: String? = null,
      )
    }

    /**
     * Until StreamSettingsHelper runs, network is "tcp" and security is "".
     */
    data class StreamSettingsBean(
        var network: String = "tcp",
        var security: String = "",
        var tcpSettings: TcpSettingsBean? = null,
        var kcpSettings: KcpSettingsBean? = null,
        var wsSettings: WsSettingsBean? = null,
        var httpSettings: HttpSettingsBean? = null,
        var quicSettings: QuicSettingBean? = null,
        var grpcSettings: GrpcSettingsBean? = null,
        var tlsSettings: TlsSettingsBean? = null,
        var realitySettings: TlsSettingsBean? = null,
    ) {
      data class TcpSettingsBean(var header: HeaderBean = HeaderBean()) {
        data class HeaderBean(var type: String = "none", var request: RequestBean? = null) {
          /**
           * Both path and each header value are lists, because StreamSettingsHelper fills them
           * from comma-separated link values.
           */
          data class RequestBean(
              var path: List<String> = listOf("/"),
              var headers: Map<String, List<String>> = emptyMap(),
          )
        }
      }

      data class KcpSettingsBean(
          var header: HeaderBean = HeaderBean(),
          var seed: String? = null,
      ) {
        data class HeaderBean(var type: String = "none")
      }

      data class WsSettingsBean(
          var path: String = "",
          var headers: Map<String, String> = emptyMap(),
      )

      data class HttpSettingsBean(var host: List<String> = emptyList(), var path: String = "")

      data class QuicSettingBean(
          var security: String = "none",
          var key: String = "",
          var header: HeaderBean = HeaderBean(),
      ) {
        data class HeaderBean(var type: String = "none")
      }

      data class GrpcSettingsBean(var serviceName: String = "", var multiMode: Boolean? = null)

      /**
       * realitySettings uses this same type, so publicKey, shortId and spiderX sit next to the TLS
       * fields in one bean.
       */
      data class TlsSettingsBean(
          var allowInsecure: Boolean = false,
          var serverName: String = "",
          var alpn: List<String>? = null,
          var fingerprint: String? = null,
          var publicKey: String? = null,
          var shortId: String? = null,
          var spiderX: String? = null,
      )
    }

    /** The server host of a VMess/VLESS (first vnext) or Trojan (first server) outbound. */
    fun address(): String? =
        when (protocol.uppercase()) {
          "VMESS", "VLESS" -> settings?.vnext?.firstOrNull()?.address
          "TROJAN" -> settings?.servers?.firstOrNull()?.address
          else -> null
        }
  }
}

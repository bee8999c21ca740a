/*
 * Turns a share link's transport and security query values into StreamSettingsBean fields.
 * applyTransport sets the network and the one settings bean that matches it. Its return value is
 * the server name implied by the host, which can then be passed as applySecurity's sni.
 * applySecurity writes that name, the fingerprint and the ALPN into tlsSettings or
 * realitySettings, whichever the security value names.
 */
package com.alrevex.config

import com.alrevex.config.XrayConfig.OutboundBean.StreamSettingsBean

/** Fills an outbound's stream settings from a share link's transport and security parameters. */
object StreamSettingsHelper {
  /**
   * Splits a comma list, then trims and drops blanks. For example, " a.com, ,b.com" gives [a.com,
   * b.com], and null or "" gives an empty list.
   */
  private fun csv(value: String?): List<String> =
      (value ?: "").split(",").map { it.trim() }.filter { it.isNotEmpty() }

  /** Sets the transport; returns the server name the transport implies (its host), or "". */
  @JvmStatic
  fun applyTransport(
      settings: StreamSettingsBean,
      network: String,
      headerType: String?,
      host: String?,
      path: String?,
      seed: String?,
      quicSecurity: String?,
      key: String?,
      mode: String?,
      serviceName: String?,
  ): String {
    // sni starts empty, so kcp, quic and any unknown network return "".
    var sni = ""
    // The raw network is stored first. The "h2"/"http" branch overwrites it with "h2", and an
    // unknown network is kept as given with no settings bean.
    settings.network = network
    when (network) {
      "tcp" -> {
        val tcp = StreamSettingsBean.TcpSettingsBean()
        // Only an "http" header type builds a request. Any other headerType keeps the default
        // "none" header and takes the raw, unsplit host as the name.
        if (headerType == "http") {
          tcp.header.type = "http"
          // With neither host nor path, the http header is set but has no request, and sni stays
          // "".
          if (!host.isNullOrEmpty() || !path.isNullOrEmpty()) {
            val hosts = csv(host)
            tcp.header.request =
                StreamSettingsBean.TcpSettingsBean.HeaderBean.RequestBean(
                    path = csv(path), headers = mapOf("Host" to hosts))
            // For host "a.com,b.com", the Host header lists both and sni becomes "a.com". A
            // path-only link gives an empty host list, so sni stays "".
            sni = hosts.firstOrNull() ?: sni
          }
        } else {
          sni = host ?: ""
        }
        settings.tcpSettings = tcp
      }
      "kcp" -> {
        val kcp = StreamSettingsBean.KcpSettingsBean()
        kcp.header.type = headerType ?: "none"
        // An empty seed becomes null. Gson leaves null fields out by default, so no empty "seed"
        // is written.
        kcp.seed = if (seed.isNullOrEmpty()) null else seed
        settings.kcpSettings = kcp
      }
      "ws" -> {
        sni = host ?: ""
        // The ws Host header takes the host string whole, with no comma splitting, and the path
        // falls back to "/".
        settings.wsSettings = StreamSettingsBean.WsSettingsBean(path = path ?: "/", headers = mapOf("Host" to sni))
      }
      "h2", "http" -> {
        // "http" is folded into "h2", so readers of settings.network see one name for both.
        settings.network = "h2"
        val hosts = csv(host)
        sni = hosts.firstOrNull() ?: sni
        settings.httpSettings = StreamSettingsBean.HttpSettingsBean(host = hosts, path = path ?: "/")
      }
      "quic" -> {
        val quic = StreamSettingsBean.QuicSettingBean(security = quicSecurity ?: "none", key = key ?: "")
        quic.header.type = headerType ?: "none"
        settings.quicSettings = quic
      }
      "grpc" -> {
        settings.grpcSettings =
            StreamSettingsBean.GrpcSettingsBean(serviceName = serviceName ?: "", multiMode = mode == "multi")
        sni = host ?: ""
      }
    }
    return sni
  }

  /** Sets the security ("tls", "reality" or none) with its server name, fingerprint and ALPN list. */
  @JvmStatic
  fun applySecurity(settings: StreamSettingsBean, security: String, sni: String, fingerprint: String?, alpn: String?) {
    settings.security = security
    // One bean serves both security kinds. An empty or null alpn becomes null so the field is
    // omitted, while "h2,http/1.1" becomes [h2, http/1.1].
    val tls =
        StreamSettingsBean.TlsSettingsBean(
            serverName = sni, fingerprint = fingerprint, alpn = if (alpn.isNullOrEmpty()) null else csv(alpn))
    // Other values, such as "" or "none", are still stored in settings.security but leave
    // tlsSettings and realitySettings as they were.
    when (security) {
      "tls" -> {
        settings.tlsSettings = tls
        settings.realitySettings = null
      }
      "reality" -> {
        settings.tlsSettings = null
        settings.realitySettings = tls
      }
    }
  }
}

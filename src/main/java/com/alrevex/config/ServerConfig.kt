/*
 * Holds one server entry and derives its main proxy outbound and a printable address from it. For
 * CUSTOM entries the outbound comes from the full Xray config; for every other type it comes from
 * the single outbound. domainAndPort reads proxyOutbound first, so [type] decides which source
 * both values use.
 */
package com.alrevex.config

import unnamed.ProxyProtocol
import unnamed.isIpv6

/**
 * 该类用于保存服务器的基本配置信息
 */
data class ServerConfig(
        /**
         * 服务器类型
         */
        val type: ProxyProtocol,
        /**
         * 服务器备注信息
         */
        var remarks: String = "",
        /**
         * 当类型不是 [ProxyProtocol.CUSTOM] 时，使用该属性的值
         */
        val outbound: XrayConfig.OutboundBean? = null,
        /**
         * 当为下列类型时，使用该属性的值
         * [ProxyProtocol.CUSTOM]
         */
        val customConfig: XrayConfig? = null,
) {
  /**
   * 获取当前配置代理的主代理；当 [type] = [ProxyProtocol.CUSTOM] 时，为 [customConfig] 中第一个 VMESS/VLESS/TROJAN 代理，否则为 [outbound]
   */
  val proxyOutbound: XrayConfig.OutboundBean?
    get() {
      return when (type) {
        ProxyProtocol.CUSTOM -> {
          customConfig?.let { config ->
            val protocols = setOf("VMESS", "VLESS", "TROJAN")
            // The protocol match ignores case. A custom config with none of the three protocols
            // gives null.
            config.outbounds.firstOrNull { protocols.contains(it.protocol.uppercase()) }
          }
        }
        else -> outbound
      }
    }

  /**
   * 获取当前配置对应的代理服务器域名(IP)和端口号
   */
  val domainAndPort: String
    get() {
      val curProxy = proxyOutbound

      val address = curProxy?.address()
      var port: Int? = null

      curProxy?.apply {
        when (protocol.uppercase()) {
          "VMESS", "VLESS" -> {
            port = settings?.vnext?.get(0)?.port
          }
          "TROJAN" -> {
            port = settings?.servers?.get(0)?.port
          }
        }
      }

      // IPv6 hosts are bracketed so the port colon stays readable: ::1 with port 443 gives
      // [::1]:443, and example.com gives example.com:443. A null address becomes empty, giving
      // :443.
      return when (address.orEmpty().isIpv6()) {
        true -> String.format("[%s]:%s", address.orEmpty(), port)
        false -> String.format("%s:%s", address.orEmpty(), port)
      }
    }
}

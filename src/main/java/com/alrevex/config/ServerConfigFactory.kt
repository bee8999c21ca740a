/*
 * Gives every protocol a blank ServerConfig whose nested beans already exist, so a parser can
 * assign fields without creating lists or checking for nulls. VMess and VLESS get one vnext entry
 * that holds one default user. Trojan gets one servers entry. Both use default stream settings and
 * take the protocol's lowercase name as the outbound protocol. CUSTOM gets no outbound at all.
 */
package com.alrevex.config

import unnamed.ProxyProtocol

/** Empty server configs per protocol: the templates that link parsers fill in. */
object ServerConfigFactory {
  @JvmStatic
  fun create(type: ProxyProtocol): ServerConfig =
      when (type) {
        // One vnext holding one user is the exact shape that XrayProfile.buildRuntimeConfig
        // reaches through firstOrNull() when it writes the uuid. Without these entries, that write
        // would silently do nothing.
        ProxyProtocol.VMESS, ProxyProtocol.VLESS ->
            ServerConfig(
                type = type,
                outbound =
                    XrayConfig.OutboundBean(
                        protocol = type.name.lowercase(),
                        settings =
                            XrayConfig.OutboundBean.OutSettingsBean(
                                vnext =
                                    listOf(
                                        XrayConfig.OutboundBean.OutSettingsBean.VnextBean(
                                            users = listOf(XrayConfig.OutboundBean.OutSettingsBean.VnextBean.UsersBean())))),
                        streamSettings = XrayConfig.OutboundBean.StreamSettingsBean()))
        // Trojan keeps its endpoint in servers rather than vnext, so vnext stays null here.
        // buildRuntimeConfig writes the uuid into servers[0].password.
        ProxyProtocol.TROJAN ->
            ServerConfig(
                type = type,
                outbound =
                    XrayConfig.OutboundBean(
                        protocol = type.name.lowercase(),
                        settings =
                            XrayConfig.OutboundBean.OutSettingsBean(
                                servers = listOf(XrayConfig.OutboundBean.OutSettingsBean.ServersBean())),
                        streamSettings = XrayConfig.OutboundBean.StreamSettingsBean()))
        // A custom server arrives as a whole JSON document, which XrayProfile.computeValue stores
        // in customConfig. There is no outbound template to fill, and buildRuntimeConfig reads the
        // raw text instead.
        ProxyProtocol.CUSTOM -> ServerConfig(type = type)
      }
}

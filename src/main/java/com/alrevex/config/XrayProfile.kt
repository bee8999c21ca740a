/*
 * Turns a stored profile into the JSON the core runs. The server text is parsed once, on first
 * use, through computeValue and kept. buildRuntimeConfig either takes a custom JSON config whole
 * or wraps a parsed link's outbound in a fixed template with a SOCKS inbound. It then lays the
 * profile's settings object over the result's top-level keys. One Gson instance, with HTML
 * escaping off, both parses and writes.
 */
package com.alrevex.config

import android.content.Context
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import unnamed.ProxyProtocol
import unnamed.VlessUriParser

/**
 * One Xray start: the profile's name, its extra settings (a JSON object whose members replace
 * those of the built config), its server ("xray": a vless:// link or a full Xray JSON config),
 * the user's uuid and a remark.
 */
class XrayProfile(
    val name: String,
    val settings: String?,
    val xray: String,
    val uuid: String?,
    val remark: String?,
) {
  /**
   * Lazy, so parsing runs once. buildRuntimeConfig writes the uuid and tag into this kept
   * outbound, so repeated calls work on the already changed object.
   */
  private val serverConfig: ServerConfig? by lazy { computeValue(this) }

  /** The server the profile names, or null when "xray" is neither a vless:// link nor JSON. */
  fun parseServerConfig(): ServerConfig? = serverConfig

  /**
   * The JSON the core runs: for a link, a SOCKS inbound on [SOCKS_HOST]:[SOCKS_PORT] (the
   * tun2socks side), the link's outbound as "proxy", then "direct" and "block"; a custom config
   * is used as it is. The user's uuid replaces the link's user id.
   */
  fun buildRuntimeConfig(context: Context): String? {
    // An unparseable server yields null rather than an exception.
    val server = parseServerConfig() ?: return null
    val runtime: JsonObject =
        if (server.type == ProxyProtocol.CUSTOM) {
          // The custom config is parsed again from the original text, not taken from the
          // XrayConfig beans. This keeps every member the beans do not model.
          JsonParser.parseString(xray.trim()).asJsonObject
        } else {
          val outbound = server.outbound ?: return null
          // The uuid goes to whichever list the protocol uses: the first vnext user's id for
          // VMess/VLESS, or the first server's password for Trojan. The null-safe chain makes the
          // other write do nothing.
          if (!uuid.isNullOrEmpty()) {
            outbound.settings?.vnext?.firstOrNull()?.users?.firstOrNull()?.id = uuid
            outbound.settings?.servers?.firstOrNull()?.password = uuid
          }
          // The tag is forced to "proxy" whatever the parser set, next to the fixed "direct" and
          // "block" outbounds.
          outbound.tag = "proxy"
          val config =
              XrayConfig(
                  log = XrayConfig.LogBean(),
                  inbounds =
                      mutableListOf(
                          XrayConfig.InboundBean(
                              tag = "socks",
                              port = SOCKS_PORT,
                              protocol = "socks",
                              listen = SOCKS_HOST,
                              settings = mapOf("auth" to "noauth", "udp" to true),
                              sniffing = XrayConfig.InboundBean.SniffingBean(true, listOf("http", "tls")))),
                  outbounds =
                      mutableListOf(
                          outbound,
                          XrayConfig.OutboundBean(tag = "direct", protocol = "freedom"),
                          XrayConfig.OutboundBean(tag = "block", protocol = "blackhole")),
                  routing = XrayConfig.RoutingBean())
          // The log file path is added to the serialized tree because LogBean has no error field.
          // The path lies in the app's private files directory.
          gson.toJsonTree(config).asJsonObject.also {
            it.getAsJsonObject("log").addProperty("error", File(context.filesDir, "xray.log").absolutePath)
          }
        }
    // Each top-level key in settings replaces the runtime member of that name entirely; there is
    // no deep merge. For example, {"dns":{…}} swaps out the whole dns block. A null or blank
    // string skips the merge, and settings must be a JSON object.
    if (!settings.isNullOrBlank()) {
      for ((key, value) in JsonParser.parseString(settings).asJsonObject.entrySet()) runtime.add(key, value)
    }
    return gson.toJson(runtime)
  }

  companion object {
    const val SOCKS_HOST = "10.10.0.2"
    const val SOCKS_PORT = 10808
    /**
     * Matches only the full 8-4-4-4-12 hex form, in either case, with nothing before or after it.
     */
    @JvmField
    val UUID_PATTERN = Regex("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$")
    private val gson = GsonBuilder().disableHtmlEscaping().create()

    /** Parses the profile's server: a vless:// link, or a custom Xray JSON config. */
    @JvmStatic
    fun computeValue(profile: XrayProfile): ServerConfig? {
      val text = profile.xray.trim()
      return if (text.startsWith("{")) {
        runCatching { gson.fromJson(text, XrayConfig::class.java) }
            .getOrNull()
            ?.let { ServerConfig(type = ProxyProtocol.CUSTOM, remarks = profile.remark ?: profile.name, customConfig = it) }
      } else {
        runCatching { VlessUriParser.INSTANCE.parse(text) }.getOrNull()
      }
    }
  }
}

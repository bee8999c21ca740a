/*
 * Registers one start path for all five SSH modes. On start it turns an XrayConfig into a
 * TunnelConfig and a chain of socket handlers, stores a flow Runnable on the engine and starts
 * SshVpnService. The flow runs later on the engine's thread: it builds the tunnel, installs the
 * teardown that undoes it, starts dnstt first where the mode needs it, and then blocks in the SSH
 * flow.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.dnstt.service.DnsttCallback
import com.dnstt.service.DnsttService
import com.taldalio.service.SshVpnService
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/**
 * The SSH modes' start path: the config's server, credentials, DNS and udpgw become the tunnel config, the SSH flow
 * (MultiTaskAction kind 2) becomes the engine's flow, and the SSH service is started; its start command runs the flow.
 * How the SSH socket is opened follows the mode: direct, TCP to serverHost:serverPort; SSL (SSL_DIRECT, SSL_PAYLOAD),
 * TLS with the config's sni and tlsVersion (TlsSocketConnector); payload (SSH_PROXY, SSL_PAYLOAD), TCP to
 * proxyHost:proxyPort and the config's payload sent first (after the TLS step where both are on); DNSTT, the dnstt
 * client is started first and the SSH socket goes to serverHost:serverPort, where it listens.
 */
object SshStarter : ServiceStarter {
  /**
   * The init runs once, when the object is first touched, so each key is registered a single time;
   * register() exists only to force that touch.
   */
  init {
    for (key in listOf(RegistryKey.SSH_DIRECT, RegistryKey.SSH_PROXY, RegistryKey.SSL_DIRECT, RegistryKey.SSL_PAYLOAD,
        RegistryKey.SSH_DNSTT)) Registry.register(key, this)
  }

  /** Registers this start path (done once, when first named). */
  fun register() = Unit

  /**
   * Trims, parses and range-checks a port: " 8080" gives 8080, while null, "0", "70000" or "abc"
   * throw ConfigException naming the field.
   */
  private fun port(value: String?, field: String): Int =
      value?.trim()?.toIntOrNull()?.takeIf { it in 1..65535 } ?: throw ConfigException("Invalid $field: $value")

  override fun startService(context: Context, vpnConfig: XrayConfig, list: List<String>) {
    val mode = vpnConfig.mode()
    val dnstt = mode == SshDnsttTransport.SSH_DNSTT
    val host = JsonHelper.requiredString(vpnConfig.serverHost, "serverHost")
    val port = port(vpnConfig.serverPort, "serverPort")
    val handlers = ArrayList<SocketHandler>()
    // In payload modes the first hop is the proxy; serverHost and serverPort still go into the
    // tunnel config and the payload.
    val source = if (mode.isVariantA) {
      OptionSource(AddressSequence(JsonHelper.requiredString(vpnConfig.proxyHost, "proxyHost"),
          port(vpnConfig.proxyPort, "proxyPort")), handlers, vpnConfig.sni)
    } else {
      OptionSource(AddressSequence(host, port), handlers, vpnConfig.sni)
    }
    if (mode.isVariantB) {
      val session = TunnelSession(vpnConfig.name, 0)
      session.sslFactory = trustingFactory()
      // An unset TLS version is passed as an empty string; the connector shares the source's pool.
      session.protocol = vpnConfig.tlsVersion.orEmpty()
      handlers.add(TlsSocketConnector(session, source.pool))
    }
    if (mode.isVariantA) handlers.add(PayloadSender(PayloadSender.fill(vpnConfig.payload.orEmpty(), vpnConfig)))
    // Only the first udpgw server is used; an empty list gives null.
    val config = TunnelConfig(vpnConfig.name, dnstt, host, port, vpnConfig.username, vpnConfig.password,
        vpnConfig.dnsServers, vpnConfig.udpServers.firstOrNull(), source)
    // The flow is only stored here. It reads SshRuntime.service when it runs and ends quietly if
    // no service is set by then.
    SshRuntime.engine.flow = Runnable {
      val service = SshRuntime.service ?: return@Runnable
      val tunnel = VpnTunnel(service, service.logger, config)
      val gate = ExecutionGate(true, config)
      // The teardown captures this run's gate and tunnel, so it closes exactly this session. State
      // 4 makes TunnelMonitor ignore the connection loss that closing the socket causes.
      SshRuntime.engine.teardown = Runnable {
        gate.active = false
        tunnel.state = 4
        runCatching { tunnel.forwarding?.server?.channel?.close() }
        tunnel.socket.close(Throwable("Closed due to user request."))
        if (dnstt) DnsttServiceReflection.stopMethod?.invoke(DnsttService)
      }
      if (dnstt) {
        val callback = DnsttCallback { message -> tunnel.logError(IllegalStateException(message)) }
        // Nothing starts if the start method was not found; dnstt's error messages are logged
        // through the tunnel.
        DnsttServiceReflection.startMethod?.invoke(DnsttService, service, vpnConfig, callback)
      }
      // Blocks this engine thread for the whole SSH flow; the check below runs only after the flow
      // returns.
      MultiTaskAction(tunnel, gate, service, 2).invoke(null)
      // A refused login ends the start: the service stops, as the tile's and screen's stop does.
      if (LogBuffer.status.current === TunnelStatuses.failed) SshRuntime.stop(service)
    }
    // Set before the service starts, so its first notification shows this config's name.
    SshRuntime.title = vpnConfig.name.orEmpty()
    ServiceLauncher.start(context, Intent(context.applicationContext, SshVpnService::class.java))
  }

  /** The TLS step's factory: like the SSH host key, the server's certificate is not checked (the app keeps none). */
  private fun trustingFactory(): SSLSocketFactory {
    val trust = object : X509TrustManager {
      override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) = Unit
      override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) = Unit
      override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
    }
    return SSLContext.getInstance("TLS").apply { init(null, arrayOf(trust), null) }.socketFactory
  }
}

/** The payload modes' socket step: sends [payload] before SSH speaks; the proxy's reply lines precede the SSH banner. */
class PayloadSender(private val payload: String) : SocketHandler {
  override val order: Int
    get() = 2

  override fun connect(request: SocketRequest): SocketRequest {
    val output = checkNotNull(request.socket) { "Socket not provided" }.getOutputStream()
    // ISO-8859-1 maps each char to one byte, so filled line breaks go out unchanged; chars above
    // 255 become '?'.
    output.write(payload.toByteArray(Charsets.ISO_8859_1))
    output.flush()
    return request
  }

  companion object {
    /** The payload with its placeholders filled from [config]: [host], [port], [host_port], [sni] and line breaks. */
    @JvmStatic
    fun fill(payload: String, config: XrayConfig): String {
      val values = mapOf("[host_port]" to "${config.serverHost}:${config.serverPort}", "[host]" to config.serverHost,
          "[port]" to config.serverPort, "[sni]" to config.sni, "[crlf]" to "\r\n", "[lfcr]" to "\n\r", "[cr]" to "\r",
          "[lf]" to "\n")
      var text = payload
      // Matching ignores case, so [HOST] also matches, and an unset value becomes empty. For
      // example, "CONNECT [host_port] HTTP/1.1[crlf][crlf]" with host h and port 22 becomes
      // "CONNECT h:22 HTTP/1.1\r\n\r\n".
      for ((key, value) in values) text = text.replace(key, value.orEmpty(), ignoreCase = true)
      return text
    }
  }
}

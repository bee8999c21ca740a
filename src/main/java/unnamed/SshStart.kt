package unnamed

import android.content.Context
import android.content.Intent
import com.taldalio.service.SshVpnService

/**
 * The SSH direct mode's start path: the config's server, credentials, DNS and udpgw become the tunnel config (TCP
 * straight to serverHost:serverPort), the SSH flow (MultiTaskAction kind 2) becomes the engine's flow, and the SSH
 * service is started; its start command runs the flow.
 */
object SshStarter : ServiceStarter {
  init {
    Registry.register(RegistryKey.SSH_DIRECT, this)
  }

  /** Registers this start path (done once, when first named). */
  fun register() = Unit

  override fun startService(context: Context, vpnConfig: XrayConfig, list: List<String>) {
    val host = JsonHelper.requiredString(vpnConfig.serverHost, "serverHost")
    val port = vpnConfig.serverPort?.trim()?.toIntOrNull()?.takeIf { it in 1..65535 }
        ?: throw ConfigException("Invalid serverPort: ${vpnConfig.serverPort}")
    val config = TunnelConfig(vpnConfig.name, false, host, port, vpnConfig.username, vpnConfig.password,
        vpnConfig.dnsServers, vpnConfig.udpServers.firstOrNull(), OptionSource(AddressSequence(host, port)))
    SshRuntime.engine.flow = Runnable {
      val service = SshRuntime.service ?: return@Runnable
      val tunnel = VpnTunnel(service, service.logger, config)
      val gate = ExecutionGate(true, config)
      SshRuntime.engine.teardown = Runnable {
        gate.active = false
        tunnel.state = 4
        runCatching { tunnel.forwarding?.server?.channel?.close() }
        tunnel.socket.close(Throwable("Closed due to user request."))
      }
      MultiTaskAction(tunnel, gate, service, 2).invoke(null)
    }
    ServiceLauncher.start(context, Intent(context.applicationContext, SshVpnService::class.java))
  }
}

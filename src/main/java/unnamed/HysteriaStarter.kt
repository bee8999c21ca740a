/*
 * Defines the HYSTERIA mode constant and a starter that registers itself under
 * RegistryKey.HYSTERIA when the object is first initialized. startService puts the config into an
 * intent for HysteriaService and hands it to ServiceLauncher.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.selnoza.service.HysteriaService

/** The Hysteria connection mode (stored name "HYSTERIA"): no username or uuid asked for, the password is the client's auth. */
class HysteriaMode(name: String) : ScopeFlags(name, null, true) {
  companion object {
    @JvmField val HYSTERIA = HysteriaMode("HYSTERIA")
  }
}

/** The Hysteria start path (VpnStarter's table): the config goes to HysteriaService as "vpn_config" (its readProfile). */
object HysteriaStarter : ServiceStarter {
  init {
    Registry.register(RegistryKey.HYSTERIA, this)
  }

  /** Registers this start path (done once, when first named). */
  fun register() = Unit

  override fun startService(context: Context, vpnConfig: XrayConfig, list: List<String>) {
    // The intent is built on the application context, so it does not depend on the calling
    // component.
    ServiceLauncher.start(context, Intent(context.applicationContext, HysteriaService::class.java).putExtra("vpn_config", vpnConfig))
  }
}

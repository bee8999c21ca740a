package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/** Device-wide values the VPN paths read. */
object AppPrefs {
  /** This device's id (Settings.Secure.ANDROID_ID), set by [init]. */
  @JvmStatic var deviceId: String = ""

  @SuppressLint("HardwareIds")
  @JvmStatic
  fun init(context: Context) {
    deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
  }

  /** Starts the DNS proxy that forwards the TUN's queries to [host]. */
  @JvmStatic
  fun startDnsProxy(context: Context, host: String) {
    DnsProxyNative.start(host)
  }
}

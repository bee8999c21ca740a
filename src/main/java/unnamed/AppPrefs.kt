/*
 * Holds the device id, read once from Settings.Secure, and starts the native DNS proxy for a host.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/** Device-wide values the VPN paths and the FCM token sync read. */
object AppPrefs {
  /** This device's id (Settings.Secure.ANDROID_ID), set by [init]. */
  @JvmStatic var deviceId: String = ""

  /** Reads the device id once; a set id is kept. */
  @SuppressLint("HardwareIds")
  @JvmStatic
  fun init(context: Context) {
    // Once a non-empty id is set, later init calls keep it; a null from Settings leaves the id
    // empty, so the next init reads again.
    if (deviceId.isEmpty()) {
      deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }
  }

  /** Starts the DNS proxy that forwards the TUN's queries to [host]. */
  @JvmStatic
  fun startDnsProxy(context: Context, host: String) {
    DnsProxyNative.start(host)
  }
}

/*
 * Reads this device's addresses and active network kind through NetworkInterface and
 * ConnectivityManager, returning empty strings or null instead of throwing, and formats them into
 * a display line.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.net.Inet4Address
import java.net.NetworkInterface

/** This device's network addresses. */
class NetworkInfo {
    companion object {
        /** The first IPv4 address of an interface that is up and not loopback; "" when there is none. */
        @JvmStatic
        fun localIp(): String {
            // A thrown SocketException or a null enumeration both give "" here.
            val interfaces = runCatching { NetworkInterface.getNetworkInterfaces() }.getOrNull() ?: return ""
            for (nif in interfaces.toList()) {
                // An interface whose state can't be read counts as down and is skipped.
                if (!runCatching { nif.isUp && !nif.isLoopback }.getOrDefault(false)) continue
                val address = nif.inetAddresses.toList().firstOrNull { it is Inet4Address && !it.isLoopbackAddress }
                // A null host address moves on to the next interface instead of returning.
                if (address != null) return address.hostAddress ?: continue
            }
            return ""
        }

        /**
         * The kind of the active network: "WIFI", "MOBILE" or "ETHERNET" (a VPN's by the network under it); null with
         * none of them.
         */
        @JvmStatic
        fun networkName(context: Context): String? {
            // A missing service or no active network gives null.
            val manager = context.getSystemService(ConnectivityManager::class.java) ?: return null
            val capabilities = manager.activeNetwork?.let { manager.getNetworkCapabilities(it) } ?: return null
            // Checked in this order, so a network with both Wi-Fi and cellular transports reports
            // "WIFI".
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
                else -> null
            }
        }

        /** The active network's IPv4 address (while the VPN is up, the tunnel's local address); "" with none. */
        @JvmStatic
        fun activeIp(context: Context): String {
            val manager = context.getSystemService(ConnectivityManager::class.java) ?: return ""
            val properties = manager.activeNetwork?.let { manager.getLinkProperties(it) } ?: return ""
            return properties.linkAddresses.map { it.address }.firstOrNull { it is Inet4Address }?.hostAddress ?: ""
        }

        /** LBL_DISPLAY_LOCAL_IP with its named tokens replaced: "{NETWORK}: {IP}". */
        @JvmStatic
        fun displayLine(network: String?, ip: String?): String =
            ConfigStore.get(AppLabels.DISPLAY_LOCAL_IP).text().replace("{NETWORK}", network ?: "").replace("{IP}", ip ?: "")
    }
}

package unnamed

import java.net.Inet4Address
import java.net.NetworkInterface

/** This device's network addresses. */
class NetworkInfo {
    companion object {
        /** The first IPv4 address of an interface that is up and not loopback; "" when there is none. */
        @JvmStatic
        fun localIp(): String {
            val interfaces = runCatching { NetworkInterface.getNetworkInterfaces() }.getOrNull() ?: return ""
            for (nif in interfaces.toList()) {
                if (!runCatching { nif.isUp && !nif.isLoopback }.getOrDefault(false)) continue
                val address = nif.inetAddresses.toList().firstOrNull { it is Inet4Address && !it.isLoopbackAddress }
                if (address != null) return address.hostAddress ?: continue
            }
            return ""
        }
    }
}

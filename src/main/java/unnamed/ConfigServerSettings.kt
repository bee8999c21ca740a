/*
 * Reads the config server target from MMKV and builds a grpc channel to it. Nothing is cached, so
 * every call to channel makes a new channel, and the caller owns it.
 */
package unnamed

import com.tencent.mmkv.MMKV
import io.grpc.ManagedChannel
import io.grpc.ManagedChannelBuilder

/**
 * Where the channel to the config server (the ConfigServiceGrpc stub the container registers, CoreDefinitions(29))
 * connects: the "config_server_address" setting ("host:port"), by default this machine. The code names no address.
 */
object ConfigServerSettings {
    const val ADDRESS_KEY = "config_server_address"
    const val DEFAULT_ADDRESS = "127.0.0.1:50051"

    @JvmStatic
    fun address(prefs: MMKV?): String {
        // A null prefs reads the same as no stored value.
        val stored = prefs?.decodeString(ADDRESS_KEY)
        // A missing or blank value (null, or only whitespace) falls back to DEFAULT_ADDRESS; a
        // stored value is returned exactly as stored, without trimming.
        return if (stored.isNullOrBlank()) DEFAULT_ADDRESS else stored
    }

    /** A plaintext channel to the configured address; it connects on the first call. */
    @JvmStatic
    fun channel(prefs: MMKV?): ManagedChannel = ManagedChannelBuilder.forTarget(address(prefs)).usePlaintext().build()
}

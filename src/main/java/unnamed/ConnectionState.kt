package unnamed

/**
 * The state of the VPN connection. The declaration order is relied on by
 * BaseLogger.readStringSetting (ordinal 0 is Connected, 1 Disconnected, and so on).
 */
enum class ConnectionState {
    Connected,
    Disconnected,
    Connecting,
    Stopping,
    NoNetwork,
    Auth,
    AuthFailed,
}

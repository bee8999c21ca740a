/*
 * Each constant holds a StringKey whose second argument is the fallback text. label is computed
 * through ConfigStore on every read instead of being stored, and labelKey exposes the key for
 * callers that format or look it up themselves.
 */
package unnamed

/**
 * The state of the VPN connection. The declaration order is relied on by
 * BaseLogger.readStringSetting (ordinal 0 is Connected, 1 Disconnected, and so on) and by the
 * status card's colour (SwitchDispatcher kind 11: 0 green, 1 red, the others yellow).
 * Each state's label is AppLabels' STATE_* key of the same name (the tile subtitle and status card).
 */
enum class ConnectionState(private val key: StringKey) {
    /**
     * Keep Connected first and Disconnected second; inserting a constant above them shifts the
     * ordinals that stored settings and the colour choice read.
     */
    Connected(StringKey("LBL_STATE_CONNECTED", "Conectado")),
    Disconnected(StringKey("LBL_STATE_DISCONNECTED", "Desconectado")),
    Connecting(StringKey("LBL_STATE_CONNECTING", "Conectando")),
    Stopping(StringKey("LBL_STATE_STOPPING", "Parando")),
    NoNetwork(StringKey("LBL_STATE_NO_NETWORK", "Sem acesso a internet")),
    Auth(StringKey("LBL_STATE_AUTH", "Autenticando")),
    AuthFailed(StringKey("LBL_STATE_AUTH_FAILED", "Falha na autenticacao"));

    /**
     * Returns the key itself, unresolved.
     */
    fun labelKey(): StringKey = key

    /** The status text shown for this state (its label). */
    val label: String
        get() = ConfigStore.get(key).text!!
}

package unnamed

/** The VPN state the status card shows; the first is drawn green, the second red, the others yellow. */
enum class StatusKind(private val key: StringKey) {
    Connected(StringKey("LBL_CONNECTED", "<b>Conectado</b>")),
    Disconnected(StringKey("LBL_DISCONNECTED", "<b>Desconectado</b>")),
    Connecting(StringKey("LBL_CONNECTING", "<b>Conectando</b>"));

    fun labelKey(): StringKey = key
}

package unnamed

/** The connection state posted to the screen's view model. */
data class StateEvent(@JvmField val state: ConnectionState)

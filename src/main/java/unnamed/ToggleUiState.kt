package unnamed

/**
 * What the screen shows for the device toggles: the airplane-mode status (ACTIVE/INACTIVE/ACTIVATING/DEACTIVATING)
 * and whether it is on, the hotspot's text and whether it runs, and whether the assistant may switch it (connected).
 */
data class ToggleUiState(
    val status: String = "INACTIVE",
    val active: Boolean = false,
    val text: String = "",
    val subscribed: Boolean = false,
    val connected: Boolean = false
)

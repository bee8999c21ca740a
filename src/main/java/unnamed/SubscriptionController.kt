/*
 * Holds the two toggle sources, the switcher and the two subscription handles, plus a mutable
 * state snapshot and the live value it is published through.
 */
package unnamed

/**
 * The device toggles of the main screen (airplane mode through [statusMonitor], the hotspot through
 * [deviceManager]): EventDispatcher kinds 17/18 fold their updates into [state] and publish it in [updates].
 */
class SubscriptionController(
    @JvmField val statusMonitor: StatusMonitor,
    @JvmField val deviceManager: DeviceManager,
    @JvmField val switcher: ToggleSwitcher
) {
    @JvmField var airplaneSubscription: CancelHandle? = null
    @JvmField var hotspotSubscription: CancelHandle? = null
    /**
     * state starts as a default ToggleUiState, while updates holds no value until its first
     * publish.
     */
    @JvmField var state = ToggleUiState()
    @JvmField val updates = StateValue<ToggleUiState>()

    /** The airplane-mode monitor under the name EventDispatcher kind 27 uses. */
    val monitor: StatusMonitor get() = statusMonitor
}

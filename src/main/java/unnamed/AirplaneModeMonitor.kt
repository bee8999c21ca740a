/*
 * Holds listener lists and a last-seen airplane state. AirplaneModeMonitor creates its EntryList
 * lazily on first use. It calls each entry, cast to a one-argument function, only when update sees
 * a value that differs from the last. ListenerHub pairs a lock and a listener list with the action
 * that stop runs.
 */
package unnamed

import android.content.Context

/** The listeners of [AirplaneModeMonitor]: each is called with the new airplane-mode state. */
class EntryList : ArrayList<Any?>()

/** Listeners handed to [AirplaneModeMonitor] (TaskRunnable kind 4 installs them). */
class AirplaneModeSubscription(@JvmField val entries: List<Any?>)

/** A request to switch airplane mode on or off. */
class ToggleRequest(@JvmField val enabled: Boolean)

/** Follows the device's airplane mode and passes each new state to its listeners. */
class AirplaneModeMonitor(@JvmField val context: Context) {
    @JvmField val listeners: Lazy<EntryList> = lazy { EntryList() }
    @JvmField var pendingRequest: ToggleRequest? = null
    @JvmField var pendingCallback: Any? = null

    /** The last state seen; null until the first [update]. */
    @Volatile var enabled: Boolean? = null
        private set

    /** Forgets the last state, so the next [update] reaches every listener. */
    fun reset() {
        enabled = null
    }

    /** Records [isEnabled] and tells the listeners when it changed. */
    @Suppress("UNCHECKED_CAST")
    fun update(isEnabled: Boolean) {
        // The first update always gets through, since null equals neither true nor false. For
        // example, update(true) then update(true) calls the listeners once.
        if (enabled == isEnabled) return
        enabled = isEnabled
        // Each entry must be a function taking one argument. Otherwise the cast throws
        // ClassCastException and the later listeners are skipped.
        listeners.value.forEach { (it as (Any?) -> Any?).invoke(isEnabled) }
    }
}

/** A listener of a [ListenerHub]. */
fun interface HubListener {
    fun onEvent(value: Any?)
}

/** Listeners that keep a source running: removing the last one stops it (TaskRunnable kind 7). */
class ListenerHub(private val onStop: () -> Unit) {
    @JvmField val lock = Any()
    @JvmField val listeners: MutableList<HubListener> = ArrayList()

    fun stop() = onStop()
}

/*
 * A view model base holding an event bus, the typed search queries, the on-connect step's screen
 * events, and the session, settings and player that step uses. Subscribers register on eventBus
 * and receive each posted event synchronously, in subscription order.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/** A screen's view model; ConnectionStateSupplier posts the connection state events on [eventBus]. */
open class SearchController {
    @JvmField
    val eventBus = EventBus()

    /** The search queries typed, newest last (EventDispatcher kind 25). */
    @JvmField
    val queries = StateValue<Any?>()

    /** The on-connect step's screen events (MainActivityTask's last kind posts them). */
    @JvmField
    val events = androidx.lifecycle.MutableLiveData<Any?>()

    /** What the on-connect step syncs, and its sound and prompt settings. */
    lateinit var session: ConnectSession
    /**
     * Reading any of these lateinit properties before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var soundOnConnect: SettingFlag
    lateinit var promptOnConnect: SettingFlag
    lateinit var player: SoundPlayer

    /** Hands each posted event to every subscriber, in order of subscription. */
    class EventBus {
        /**
         * Copy-on-write: a post walks a snapshot, so a subscriber added mid-post sees only later
         * events.
         */
        private val subscribers = CopyOnWriteArrayList<(Any) -> Unit>()

        fun subscribe(subscriber: (Any) -> Unit) {
            subscribers.add(subscriber)
        }

        fun post(event: Any) {
            // Delivery runs on the posting thread, and a subscriber that throws stops delivery to
            // those after it.
            for (subscriber in subscribers) subscriber(event)
        }
    }
}

package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/** A screen's view model; ConnectionStateSupplier posts the connection state events on [eventBus]. */
open class SearchController {
    @JvmField
    val eventBus = EventBus()

    /** Hands each posted event to every subscriber, in order of subscription. */
    class EventBus {
        private val subscribers = CopyOnWriteArrayList<(Any) -> Unit>()

        fun subscribe(subscriber: (Any) -> Unit) {
            subscribers.add(subscriber)
        }

        fun post(event: Any) {
            for (subscriber in subscribers) subscriber(event)
        }
    }
}

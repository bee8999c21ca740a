/*
 * Keeps the screen's actions keyed by ActionType in insertion order, plus a queue of error
 * messages. onMessage shows text as a toast through the held context.
 */
package unnamed

import android.content.Context

/** A key of [MainController.actions]. */
interface ActionType

/** Runs the screen's named actions and collects their error messages. */
class MainController(@JvmField val context: Context) {
    @JvmField val actions: MutableMap<ActionType, Action> = LinkedHashMap()
    @JvmField val errorMessages = MessageQueue()

    /** A test message is shown as a toast. */
    fun onMessage(message: String) = Toasts.show(context, message)

    /** The messages posted so far, oldest first. */
    class MessageQueue {
        // A copy-on-write list, so posts from any thread need no lock and each iteration sees a
        // fixed snapshot.
        @JvmField val messages: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()
        fun post(message: String) {
            messages.add(message)
        }
    }
}

/*
 * Records each message in a thread-safe list before showing its text as a toast; handle is only
 * another name for show.
 */
package unnamed

import android.content.Context

/** Shows status messages to the user as toasts (HTML text, see [TextFormatter]). */
class MessageHandler(@JvmField val context: Context) {
    /** The messages shown so far, newest last. */
    @JvmField
    val shown = java.util.concurrent.CopyOnWriteArrayList<StatusMessage>()

    fun show(message: StatusMessage) {
        shown.add(message)
        TextFormatter.showToast(context, message.message)
    }

    fun handle(message: StatusMessage) = show(message)
}

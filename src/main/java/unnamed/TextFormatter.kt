/*
 * Turns HTML label text into styled text and shows it in short toasts. showToast formats the
 * message first, then shows it on the main thread right away or posts it there.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.widget.Toast

/** Label texts are HTML ("<b>...</b>", "<br>"): shown through here as styled text. */
object TextFormatter {
    /** [text] read as HTML. */
    @JvmStatic
    fun format(text: CharSequence): CharSequence = Html.fromHtml(text.toString(), Html.FROM_HTML_MODE_LEGACY)

    /** Shows [message] (HTML) as a short toast, on the main thread. A null message shows nothing. */
    @JvmStatic
    fun showToast(context: Context, message: CharSequence?) {
        if (message == null) return
        val show = Runnable { Toast.makeText(context, format(message), Toast.LENGTH_SHORT).show() }
        // Comparing the current looper with the main looper lets main-thread callers show the
        // toast at once, while other threads post it. A posted toast appears after the caller
        // returns.
        if (Looper.myLooper() == Looper.getMainLooper()) show.run() else Handler(Looper.getMainLooper()).post(show)
    }
}

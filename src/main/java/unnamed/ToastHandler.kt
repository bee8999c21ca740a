/*
 * Shows a request's text as a toast, long for Error and short otherwise. It runs directly on the
 * main looper and otherwise posts there, so callers on any thread may use it.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** Shows toasts on the main thread: errors long, successes short. */
object ToastHandler {
    @JvmStatic
    fun show(request: ToastRequest) {
        val duration = if (request.style == ToastStyle.Error) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        val show = Runnable { Toast.makeText(request.context, request.text, duration).show() }
        if (Looper.myLooper() == Looper.getMainLooper()) show.run() else Handler(Looper.getMainLooper()).post(show)
    }
}

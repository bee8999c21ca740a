package unnamed

import android.os.Handler
import android.os.Looper

/**
 * Runs the app's tasks (an [Action], a Kotlin `() -> Any?` or a Runnable) on the main thread.
 */
object Dispatcher {
    private val main by lazy { Handler(Looper.getMainLooper()) }

    /** Queues [task] on the main thread. */
    @JvmStatic
    fun post(task: Any) {
        main.post { run(task) }
    }

    /** Runs [task] at once when called on the main thread, else queues it there. */
    @JvmStatic
    fun dispatch(task: Any) {
        if (Looper.myLooper() == Looper.getMainLooper()) run(task) else post(task)
    }

    @JvmStatic
    fun execute(task: Any) = dispatch(task)

    private fun run(task: Any) {
        if (task is Runnable) task.run() else (task as Function0<*>).invoke()
    }
}

/*
 * Waits on a task by casting it to Future; anything else throws ClassCastException.
 */
package unnamed

import java.util.concurrent.Future

object TaskAwaiter {
    /** Blocks until the task's result is there (Play Tasks.await). */
    @JvmStatic
    fun await(task: Any?): Any? = (task as Future<*>).get()
}

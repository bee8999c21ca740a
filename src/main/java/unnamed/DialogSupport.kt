/*
 * Main-thread executors, a value observer and a synchronized store of pending dialog events for
 * the dialog fragments.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import java.util.concurrent.Executor

/** The main-thread dispatcher the fragments collect on. */
object DispatchersHolder {
    @JvmField
    val dispatcher: Executor = Executor { task -> Handler(Looper.getMainLooper()).post(task) }

    /** The same main-thread dispatcher, under the name LogDialogFragment2 uses. */
    @JvmField
    val main: Executor = dispatcher

    /** The background dispatcher under the app's type for it (the update dialog launches its collects on it). */
    @JvmField
    val DEFAULT: DefaultScope = DefaultScope.INSTANCE
}

/** The state the dialog fragments share across the app (no member of it is read). */
object SharedState

/** An androidx Observer that hands each value to a one-argument callback. */
class ChangeObserver(@JvmField val consumer: ActionConsumer, @JvmField val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        consumer.invoke(value)
    }
}

/** Pending dialog events by name ("dialog_check_user", ...); taking one removes it. */
class EventBundle {
    /**
     * All three methods lock this, so puts and takes from different threads don't interleave.
     */
    private val events = LinkedHashMap<String, Any?>()

    @Synchronized
    fun put(name: String, event: Any?) {
        // A second put under the same name replaces the earlier pending event.
        events[name] = event
    }

    @Synchronized
    fun take(name: String): Any? = events.remove(name)

    @Synchronized
    fun clear() = events.clear()
}

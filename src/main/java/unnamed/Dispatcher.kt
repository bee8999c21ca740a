/*
 * Owns a model store and factory. Its companion provides the main-thread task runner the app's
 * posting code goes through.
 */
package unnamed

import android.os.Handler
import android.os.Looper

/**
 * Gives the view model kept under a key in [store], made by [factory] the first time
 * (ViewModelProvider). Its companion runs the app's tasks (an [Action], a Kotlin `() -> Any?` or
 * a Runnable) on the main thread.
 */
class Dispatcher(
    @JvmField val store: ModelStore,
    @JvmField val extras: FactoryAdapter,
    @JvmField val factory: CreationParams,
) {
    /** Cache entries by key, dropped by CacheEntryHandle.close. */
    @JvmField
    var entries: Any? = java.util.concurrent.ConcurrentHashMap<Any, Any>()

    /** The serial executor a work launcher (TypedHolder kind 24) queues its start and stop steps on. */
    @JvmField
    var executor: Any? = null

    /** The work queue whose listener registry is told of a dropped entry. */
    @JvmField
    var workQueue: Any? = null

    fun getModel(modelClass: kotlin.reflect.KClass<*>, key: String): StateModel {
        // A stored model of another class under the same key is not returned but replaced.
        store.get(key)?.let { if (modelClass.java.isInstance(it)) return it }
        // Only a miss or a type mismatch reaches the factory. The new model is stored so the next
        // call with this key returns it.
        val model = factory.create(modelClass, extras)
        store.put(key, model)
        return model
    }

    /** Forgets every view model it made. */
    fun shutdown() = store.clear()

    companion object {
        /** The dispatcher in use, if one was set up. */
        @JvmStatic
        var current: Dispatcher? = null

        @JvmStatic
        fun reset() {
            // Clears only the process-wide reference; the old dispatcher's store is left as is.
            current = null
        }

        // Lazy, so the Handler is made on the first post and not when the class loads.
        private val main by lazy { Handler(Looper.getMainLooper()) }

        /** Queues [task] on the main thread. */
        @JvmStatic
        fun post(task: Any) {
            // Always queues, even on the main thread, so the task runs after the current message.
            main.post { run(task) }
        }

        /** Runs [task] at once when called on the main thread, else queues it there. */
        @JvmStatic
        fun dispatch(task: Any) {
            // Comparing loopers detects the main thread. There the task runs inline, before
            // dispatch returns.
            if (Looper.myLooper() == Looper.getMainLooper()) run(task) else post(task)
        }

        @JvmStatic
        fun execute(task: Any) = dispatch(task)

        private fun run(task: Any) {
            // A task that isn't a Runnable must be a Function0, or the cast throws
            // ClassCastException.
            if (task is Runnable) task.run() else (task as Function0<*>).invoke()
        }
    }
}

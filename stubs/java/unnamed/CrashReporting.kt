package unnamed

import java.util.concurrent.CopyOnWriteArrayList

// Stands in for Firebase Crashlytics (a Google backend not reachable here): its component lookup and the queued
// exception report. Nothing registers a reporter unless a caller does, so the lookup gives null as Firebase does
// when Crashlytics is not set up; a registered reporter keeps its reports in a list instead of uploading them.

/** Firebase's component registry: components by type. */
class ComponentRegistry {
    private val components = HashMap<Class<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    fun <T> get(type: Class<T>): T? = synchronized(components) { components[type] as T? }

    fun <T : Any> register(type: Class<T>, component: T) = synchronized(components) { components[type] = component }

    companion object {
        private val default = ComponentRegistry()

        @JvmStatic
        fun getDefault(): ComponentRegistry = default
    }
}

/** Crashlytics: its core. */
class CrashReporter(@JvmField val core: CrashCore = CrashCore())

/** Crashlytics' core: its worker threads and the reports made. */
class CrashCore {
    @JvmField val workers = CrashWorkers()
    @JvmField val reports = CopyOnWriteArrayList<Throwable>()
}

class CrashWorkers {
    @JvmField val background: Any = BackgroundWorker()
}

/** Runs the submitted work at once (the worker thread's queue). */
class BackgroundWorker {
    fun submit(task: Runnable) = task.run()
}

/** Records a non-fatal exception in the core. */
class ExceptionReportTask(@JvmField val core: CrashCore, @JvmField val error: Throwable) : Runnable {
    override fun run() {
        core.reports.add(error)
    }
}

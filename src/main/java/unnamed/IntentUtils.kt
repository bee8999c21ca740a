/*
 * Static helpers callable from Java. Every thread helper ends in the three-argument startThread,
 * which wraps the task, marks the thread daemon and starts it; the others only change whether an
 * interrupt is swallowed and the thread's priority. The remaining helpers stand alone: null
 * checks, error forwarding, index-based name mapping, reading the intent's config, and
 * WorkManager's scheduling limit.
 */
package unnamed

import android.content.Intent
import android.os.Build

/**
 * Threads the managers start by name, the config a start intent carries, and assorted helpers
 * (argument checks, uncaught-error reporting, analytics event name mapping).
 */
object IntentUtils {
  @JvmStatic
  fun checkNotNull(message: String, value: Any?): Any = value ?: throw NullPointerException(message)

  @JvmStatic
  fun handleUncaught(context: Any?, cause: Throwable) {
    val thread = Thread.currentThread()
    // Reports cause to this thread's handler as if it were uncaught, without ending the thread; a
    // null handler means nothing happens.
    thread.uncaughtExceptionHandler?.uncaughtException(thread, cause)
  }

  /** The name at the same index in [to] as [name] has in [from]; null when [from] does not hold it. */
  @JvmStatic
  fun sanitize(name: String?, from: Array<String?>, to: Array<String?>): String? {
    // Arrays of different length compare only their shared prefix. For example, from [a, b] and to
    // [x] give x for a but null for b.
    val count = minOf(from.size, to.size)
    for (i in 0 until count) if (name == from[i]) return to[i]
    return null
  }

  /** The app config the start intent carries ("vpn_config"), or null. */
  @JvmStatic
  fun readXrayConfig(intent: Intent): XrayConfig? =
      runCatching {
            // API 33 and up use the typed overload. Below that, as? turns a wrong type into null,
            // and runCatching turns any thrown failure into null.
            if (Build.VERSION.SDK_INT >= 33) intent.getSerializableExtra("vpn_config", XrayConfig::class.java)
            else intent.getSerializableExtra("vpn_config") as? XrayConfig
          }
          .getOrNull()

  /**
   * Starts [task] on a daemon thread called [name]; with [swallowCancellation] an interrupt that
   * ends it is not reported.
   */
  @JvmStatic
  fun startThread(name: String, swallowCancellation: Boolean, task: Action): Thread {
    val thread =
        Thread(
            {
              try {
                task.invoke()
              } catch (e: InterruptedException) {
                if (!swallowCancellation) throw e
              } catch (e: java.io.InterruptedIOException) {
                if (!swallowCancellation) throw e
              }
            },
            name)
    // Daemon, so a thread that is still running does not keep the JVM from exiting.
    thread.isDaemon = true
    thread.start()
    return thread
  }

  /** Refuses a chain that would take more running and scheduled work than the configuration's scheduler limit. */
  @JvmStatic
  fun checkLimits(database: androidx.work.impl.WorkDatabase, configuration: WorkConfiguration, chain: WorkChain) {
    val specs = database.workSpecDao()
    // Example: with a limit of 100, 95 scheduled specs plus a chain of 10 gives 105, and require
    // throws IllegalArgumentException.
    val count = specs.getScheduledWork().size + chain.ids.size
    val limit = configuration.configuration.maxSchedulerLimit
    require(count <= limit) { "Too many work requests: $count exceed the limit of $limit" }
  }

  /** Starts [task] on a daemon thread named [name]; [defaults] is the caller's default-argument mask. */
  @JvmStatic
  fun startThread(name: String, task: Action, defaults: Int): Thread = startThread(name, false, task)

  /** Starts [task] as [startThread] does, swallowing cancellation; [priority] is the thread's priority. */
  @JvmStatic
  fun startNamedTask(name: String, task: Action, priority: Int): Thread =
      startThread(name, true, task).also { runCatching { it.priority = priority.coerceIn(Thread.MIN_PRIORITY, Thread.MAX_PRIORITY) } }
}

fun Action.run(): Any? = invoke()

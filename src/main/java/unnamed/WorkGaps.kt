/*
 * Glue between the app and WorkManager internals, with small task holders beside it. A WorkChain
 * gathers its ancestors' ids, EnqueueHelper checks whether any of its work still waits to be
 * scheduled, and SchedulerRunner hands pending work to the schedulers. DaoLambda run through
 * DatabaseRunner clears scheduled state inside a transaction, and the namespaced JobScheduler with
 * workJobs finds this app's WorkManager jobs. SerialTaskHost drains its own queue on the caller's
 * thread, apart from its single-threaded SerialQueue.
 */
package unnamed

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemjob.SystemJobService
import androidx.work.impl.model.WorkSpec
import java.io.BufferedInputStream
import java.io.InputStream
import java.util.concurrent.Callable
import java.util.concurrent.Executor

/** A process whose output is read on [executor] in [bufferSize] chunks, told to [listener]. */
class ProcessConnection(@JvmField val source: Process, @JvmField val executor: Executor, @JvmField val bufferSize: Int,
                        @JvmField val listener: Any?)

/** A process's output stream, buffered so reads take what is there. */
class NonblockingInputStream(source: InputStream, val executor: Executor, bufferSize: Int, val listener: Any?) :
    BufferedInputStream(source, bufferSize)

/** Watches the network of [context]. */
class NetworkMonitor(@JvmField val context: Context)

/** A task's loader. */
class TaskSpec(@JvmField val loader: () -> Any?)

object TaskLoader {
  /**
   * Calls the loader each time; nothing is cached.
   */
  @JvmStatic fun load(spec: TaskSpec): Any? = spec.loader()
}

/** A host whose queued tasks run one after another. */
interface TaskHost {
  val taskQueue: SerialQueue

  fun runPending()
}

class SerialTaskHost(private val pending: java.util.Queue<Runnable>) : TaskHost {
  override val taskQueue = SerialQueue()

  override fun runPending() {
    // Polls until the queue is empty, so tasks added while draining also run in this call; a
    // throwing task stops the drain and leaves the rest queued.
    while (true) (pending.poll() ?: return).run()
  }
}

/** Runs what it is given, one at a time, in order. */
class SerialQueue {
  /**
   * One worker thread, so tasks run in the order given and never overlap.
   */
  private val executor = java.util.concurrent.Executors.newSingleThreadExecutor()

  fun enqueue(task: Runnable) = executor.execute(task)
}

/** [kind] 0: runs [host]'s pending tasks. */
class HostRunnable(val kind: Int, val host: TaskHost) : Runnable {
  override fun run() = host.runPending()
}

/** WorkManager's set-up: its database, configuration and schedulers (WorkManagerImpl). */
class WorkRuntime(@JvmField val context: Context, @JvmField val workDatabase: WorkDatabase,
                  @JvmField val configuration: WorkConfiguration, @JvmField val schedulers: List<Scheduler>)

class WorkConfiguration(@JvmField val configuration: Configuration)

/** Work to enqueue by id, after its [parents] (WorkContinuationImpl). */
class WorkChain(@JvmField val workRuntime: WorkRuntime, @JvmField val ids: List<String>, @JvmField val parents: List<WorkChain>) {
  /**
   * Example: ids ["a", "b"] print as "a, b".
   */
  override fun toString() = ids.joinToString(", ")

  companion object {
    /** Every id the chain's parents, and theirs, wait on. */
    @JvmStatic fun prerequisitesFor(chain: WorkChain): HashSet<String> {
      val ids = HashSet<String>()
      for (parent in chain.parents) {
        ids.addAll(parent.ids)
        // Recurses up every parent; an ancestor reached along two paths is walked twice, but its
        // ids land in the set once. A chain without parents gives an empty set.
        ids.addAll(prerequisitesFor(parent))
      }
      return ids
    }
  }
}

object EnqueueHelper {
  @JvmField val TAG = "EnqueueRunnable"

  /** True when some of the chain's work is enqueued and not yet handed to a scheduler. */
  @JvmStatic fun enqueue(chain: WorkChain): Boolean {
    val specs = chain.workRuntime.workDatabase.workSpecDao()
    return chain.ids.any { id ->
      val spec = specs.getWorkSpec(id)
      // An id with no stored spec counts as not pending, and an empty ids list gives false.
      spec != null && spec.state == WorkInfo.State.ENQUEUED && spec.scheduleRequestedAt == WorkSpec.SCHEDULE_NOT_REQUESTED_YET
    }
  }
}

object SchedulerRunner {
  @JvmStatic fun schedule(configuration: WorkConfiguration, database: WorkDatabase, schedulers: List<Scheduler>) =
      Schedulers.schedule(configuration.configuration, database, schedulers)
}

object ErrorMessages {
  /**
   * The message is prefix, value, suffix in that order; e.g. (3, " items", "got ") gives "got 3
   * items", and a null value prints as "null".
   */
  @JvmStatic fun throwIllegalState(value: Any?, suffix: String, prefix: String): Nothing = throw IllegalStateException(prefix + value + suffix)
}

/** The JobScheduler WorkManager uses from API 34 (its own namespace). */
object JobSchedulerCompat {
  /**
   * forNamespace exists from API 34; the !! throws if the system gives no JobScheduler.
   */
  @JvmStatic fun getScheduler(context: Context): JobScheduler =
      context.getSystemService(JobScheduler::class.java)!!.forNamespace("androidx.work.systemjobscheduler")
}

/** Runs [block] on [database], in a transaction when [inTransaction] (Room's DBUtil). */
object DatabaseRunner {
  /**
   * With inTransaction the block's result comes back through Room's runInTransaction, so an
   * exception from the block ends the transaction without committing it.
   */
  @JvmStatic fun execute(database: WorkDatabase, readOnly: Boolean, inTransaction: Boolean, block: DaoLambda): Any? =
      if (inTransaction) database.runInTransaction(Callable { block.invoke(database) }) else block.invoke(database)
}

/** [kind] 7: clears the scheduled state of unfinished work, so it is scheduled again. */
class DaoLambda(val kind: Int) : (Any?) -> Any? {
  /**
   * Throws ClassCastException when passed anything but a WorkDatabase.
   */
  override fun invoke(database: Any?): Any? = (database as WorkDatabase).workSpecDao().resetScheduledState()
}

/** WorkManager's JobScheduler jobs of this app (those of its SystemJobService). */
internal fun workJobs(context: Context, scheduler: JobScheduler): ArrayList<JobInfo> {
  val service = ComponentName(context, SystemJobService::class.java)
  // Jobs are matched by their service component against this package's SystemJobService; the
  // result is a new mutable list.
  return ArrayList(scheduler.allPendingJobs.filter { it.service == service })
}

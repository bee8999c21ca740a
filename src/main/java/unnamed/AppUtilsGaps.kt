/*
 * Small helpers and types. They cover native process start-up with an output-logging thread, a
 * focus colour listener, a thread factory, executors, thread and null checks, and a minimal task
 * model. A TaskHandle completes exactly once, through setResult, setException or cancel. Both
 * completion and adding a listener drain its listener queue, so every listener runs once on its
 * executor, whether it was added before or after completion. TaskCountdownListener, Latch3 and
 * TaskRunnable3 build on that.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.cardview.widget.CardView
import java.io.File
import java.io.InputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

// What AppUtils' helpers name: pdnsd's process, the focus highlight, and the Play services Task copy.

/** A started native process and the thread that copies its output to the log. */
class PdnsdHandle(@JvmField val process: Process, @JvmField val loggerThread: Thread)

/**
 * Starting the app's bundled native programs (the lib*.so executables of nativeLibraryDir), in the companion; an
 * instance is the merged class TypeCache builds by kind (16: Glide's UnitTranscoder, which hands a resource back).
 */
class NativeProcessUtils(@JvmField val kind: Int) : ResourceFactory {
    /**
     * The same resource comes back whatever the kind or options, so a null resource gives null.
     */
    override fun transform(resource: HeldResource?, options: LoadOptions?): HeldResource? = resource

    companion object {
        /** Protobuf's generated-message info factory, as ServiceHost's composite factory (type 2) lists it first. */
        @JvmField
        val defaultFactory: MessageFactory = InfoFactories.generatedFactory

        /**
         * Only resolves name inside the app's native library directory; it does not check that the
         * file exists.
         */
        @JvmStatic
        fun nativeLibraryFile(context: Context, name: String): File = File(context.applicationInfo.nativeLibraryDir, name)

        /** Starts the command in the files directory; a thread named [loggerName] logs its output under [tag]. */
        @JvmStatic
        fun startProcess(context: Context, command: List<String>, tag: String, loggerName: String): PdnsdHandle {
            // Redirecting the error stream merges it into standard output, so the single reader
            // below sees both and the process never blocks on a full, unread error pipe.
            val process = ProcessBuilder(command).directory(context.filesDir).redirectErrorStream(true).start()
            val logger = Thread({
                try {
                    // forEachLine reads until the process closes its output, then closes the
                    // reader.
                    process.inputStream.bufferedReader().forEachLine { Log.i(tag, it) }
                } catch (e: java.io.IOException) {
                    // A read error, such as the stream being closed under the reader, ends the
                    // loop with one log line instead of an uncaught exception on the thread.
                    Log.i(tag, "output closed: " + e.message)
                }
            }, loggerName)
            // The thread is a daemon so that a logger still waiting for output never keeps the JVM
            // from exiting.
            logger.isDaemon = true
            logger.start()
            return PdnsdHandle(process, logger)
        }
    }
}

object ServerConfigFormatter {
    @JvmStatic
    fun trimIndent(text: String): String = text.trimIndent()
}

object FileHelpers {
    @JvmStatic
    fun writeText(file: File, text: String) = file.writeText(text)
}

object ArrayUtils {
    /**
     * Returning Nothing lets a call stand where a value is expected, and the compiler treats code
     * after it as unreachable.
     */
    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

    /**
     * The list is a view of the array, not a copy, so writes to the array show in the list.
     */
    @JvmStatic
    fun <T> asList(array: Array<T>): List<T> = array.asList()
}

/**
 * Restores a view's colour when it loses focus and shows [highlight] while focused: kind 2 colours a CardView's
 * background, kinds 0 and 1 a GradientDrawable.
 */
class FocusListener(@JvmField val target: Any, @JvmField val highlight: Int, @JvmField val original: Int, @JvmField val kind: Int) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val color = if (hasFocus) highlight else original
        // target must match kind: kind 2 needs a CardView and every other kind a GradientDrawable,
        // otherwise the cast throws ClassCastException.
        if (kind == 2) (target as CardView).setCardBackgroundColor(color) else (target as GradientDrawable).setColor(color)
    }
}

/** Threads of the work executors: "WM.task-N" for the task executor, "androidx.work-N" otherwise. */
class WorkerThreadFactory(private val prefix: String) : ThreadFactory {
    constructor(async: Boolean) : this(if (async) "WM.task-" else "androidx.work-")
    /**
     * The Int form builds the prefix worker-<kind>-; for example, kind 3 names its threads
     * worker-3-1, worker-3-2 and so on.
     */
    constructor(kind: Int) : this("worker-$kind-")

    /**
     * The counter starts at 0 and is incremented before use, so the first thread gets number 1;
     * the increment is atomic, so threads created concurrently still get distinct names.
     */
    private val count = AtomicInteger(0)

    override fun newThread(r: Runnable): Thread = Thread(r, prefix + count.incrementAndGet())
}

/** Kind 5 runs on the main thread; the others run on the calling thread. */
class ExecutorWrapper(@JvmField val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        // Kind 5 called on the main thread runs the command inline before execute returns; from
        // any other thread it is queued on the main looper. Every other kind always runs inline on
        // the caller.
        if (kind == 5 && Looper.myLooper() != Looper.getMainLooper()) Handler(Looper.getMainLooper()).post(command) else command.run()
    }
}

object DefaultExecutors {
    /** Where Task listeners added by the blocking reads run: on the thread that completes the task. */
    @JvmField
    val listenerExecutor = ExecutorWrapper(0)
}

object TaskPreconditions {
    @JvmStatic
    fun checkNotMainThread(message: String) {
        // This compares loopers, so a thread with no looper, where myLooper is null, passes the
        // check.
        if (Looper.myLooper() == Looper.getMainLooper()) throw IllegalStateException(message)
    }

    @JvmStatic
    fun <T> checkNotNull(message: String, value: T?): T = value ?: throw NullPointerException(message)
}

/** Told when a task settles: its value, its failure, or its cancellation. */
interface CompletionListener {
    /**
     * Empty default bodies let an implementer override only the outcomes it cares about.
     */
    fun onSuccess(result: Any?) {}

    fun onFailure(e: Exception) {}

    fun onCanceled() {}
}

/** Runs one listener call on its executor once the task is complete. */
class TaskCompletionHandler(@JvmField val executor: Executor, @JvmField val listener: CompletionListener) {
    fun dispatch(task: TaskHandle) {
        executor.execute {
            when {
                // Cancellation is tested first because a cancelled task has no exception and would
                // otherwise reach the failure branch with a null exception.
                task.canceled -> listener.onCanceled()
                task.isSuccessful() -> listener.onSuccess(task.getResult())
                else -> listener.onFailure(task.getException()!!)
            }
        }
    }
}

/** A Play services Task and its completion source: completed once with a result, a failure or a cancellation. */
open class TaskHandle {
    /** The listeners waiting for completion; flush hands each to its executor once. */
    class Listeners {
        /**
         * This deque is not thread-safe, so every access goes through this object's lock.
         */
        private val queue = ArrayDeque<TaskCompletionHandler>()

        @Synchronized
        fun enqueue(handler: TaskCompletionHandler) {
            queue.addLast(handler)
        }

        fun flush(task: TaskHandle) {
            while (true) {
                // Each handler is removed under the lock but dispatched outside it, so a listener
                // that adds another listener cannot deadlock, and two concurrent flushes never
                // dispatch the same handler.
                val next = synchronized(this) { queue.removeFirstOrNull() } ?: return
                next.dispatch(task)
            }
        }
    }

    @JvmField
    val listeners = Listeners()

    @Volatile
    @JvmField
    var canceled = false

    @Volatile
    private var complete = false
    /**
     * result and exception are written under the lock before the volatile complete is set, so a
     * reader that sees complete also sees them.
     */
    private var result: Any? = null
    private var exception: Exception? = null

    fun isComplete(): Boolean = complete

    /**
     * A cancelled task has no exception yet is not successful, which is why canceled is tested as
     * well.
     */
    fun isSuccessful(): Boolean = complete && !canceled && exception == null

    @Synchronized
    fun getResult(): Any? {
        // The checks run in this order: incomplete throws IllegalStateException, cancelled throws
        // CancellationException, failed throws RuntimeException wrapping the stored exception,
        // otherwise the stored value is returned, possibly null.
        check(complete) { "Task is not yet complete" }
        if (canceled) throw CancellationException("Task is already canceled.")
        exception?.let { throw RuntimeException(it) }
        return result
    }

    fun getException(): Exception? = exception

    fun setResult(value: Any?) {
        synchronized(this) {
            // A second completion of any kind throws IllegalStateException, whereas cancel on a
            // completed task returns false.
            check(!complete) { "Task is already complete" }
            result = value
            complete = true
        }
        // Listeners are flushed outside the lock, so their executors never run while the task is
        // locked.
        listeners.flush(this)
    }

    fun setException(e: Exception) {
        synchronized(this) {
            check(!complete) { "Task is already complete" }
            exception = e
            complete = true
        }
        listeners.flush(this)
    }

    fun cancel(): Boolean {
        synchronized(this) {
            // Cancelling also sets complete, so a later setResult or setException throws.
            if (complete) return false
            canceled = true
            complete = true
        }
        listeners.flush(this)
        return true
    }

    fun addOnSuccessListener(executor: Executor, listener: CompletionListener): TaskHandle =
        addListener(executor, object : CompletionListener {
            // Only onSuccess is forwarded; failure and cancellation fall through to the empty
            // defaults.
            override fun onSuccess(result: Any?) = listener.onSuccess(result)
        })

    fun addOnFailureListener(executor: Executor, listener: CompletionListener): TaskHandle =
        addListener(executor, object : CompletionListener {
            override fun onFailure(e: Exception) = listener.onFailure(e)
        })

    private fun addListener(executor: Executor, listener: CompletionListener): TaskHandle {
        listeners.enqueue(TaskCompletionHandler(executor, listener))
        // Flushing right away lets a listener added after completion still run; one added earlier
        // waits for the flush in the completing call.
        flushIfComplete()
        return this
    }

    fun flushIfComplete() {
        if (complete) listeners.flush(this)
    }
}

/** Releases a waiting thread when the task settles in any way. */
class Latch3 : CompletionListener {
    @JvmField
    val barrier = CountDownLatch(1)

    override fun onSuccess(result: Any?) = barrier.countDown()

    override fun onFailure(e: Exception) = barrier.countDown()

    override fun onCanceled() = barrier.countDown()
}

/**
 * Completes [target] once [count] tasks have reported: with the first failure wrapped when any failed ("n out of m
 * underlying tasks failed"), cancelled when any was cancelled, else with a null result.
 */
class TaskCountdownListener(@JvmField val count: Int, @JvmField val target: TaskHandle) : CompletionListener {
    private var reported = 0
    private var failed = 0
    private var cancelled = 0
    private var firstFailure: Exception? = null

    override fun onSuccess(result: Any?) = report()

    override fun onFailure(e: Exception) {
        synchronized(this) {
            failed++
            if (firstFailure == null) firstFailure = e
        }
        report()
    }

    override fun onCanceled() {
        synchronized(this) { cancelled++ }
        report()
    }

    private fun report() {
        synchronized(this) {
            // Only the call that brings reported up to count goes on to complete target; for
            // example, with count 3 and one failure, the third report completes it with the
            // message 1 out of 3 underlying tasks failed.
            reported++
            if (reported != count) return
        }
        when {
            // Failure wins over cancellation, so one failed task plus one cancelled task still
            // completes target with an ExecutionException.
            failed > 0 -> target.setException(ExecutionException("$failed out of $count underlying tasks failed", firstFailure))
            cancelled > 0 -> target.cancel()
            else -> target.setResult(null)
        }
    }
}

/** Runs the callable and completes the handle with its value or failure. */
class TaskRunnable3(
    @JvmField val target: TaskHandle,
    @JvmField val callable: java.util.concurrent.Callable<*>,
    @JvmField val kind: Int,
    @JvmField val flag: Boolean
) : Runnable {
    override fun run() {
        try {
            target.setResult(callable.call())
        } catch (e: Exception) {
            target.setException(e)
        } catch (t: Throwable) {
            target.setException(RuntimeException(t))
        }
    }
}

/** The data of a byte stream (the InputStream AppUtils.readAllBytes drains). */
abstract class ByteReader : InputStream()

/** A compiled statement's result columns (androidx.sqlite SQLiteStatement). */
interface StatementCursor {
    fun getColumnCount(): Int

    fun getColumnName(index: Int): String
}

/** gRPC EquivalentAddressGroup: the addresses of one server. */
class AddressGroup(@JvmField val addresses: List<java.net.SocketAddress>)

/** gRPC Attributes. */
class AttributeBag

/**
 * gRPC ChannelLogger (levels as ChannelLogLevel's ordinal + 1: 1 DEBUG, 2 INFO, 3 WARNING, 4 ERROR). JulLogAdapter
 * (ChannelLoggerImpl) implements it: logMessage is its log(level, message), logFormatted its log(level, format, args).
 */
abstract class LogChannel {
    /**
     * log always forwards the same level and text to logMessage.
     */
    fun log(level: Int, message: String) = logMessage(level, message)

    abstract fun logMessage(priority: Int, message: String?)

    abstract fun logFormatted(priority: Int, pattern: String?, vararg args: Any?)
}

/** gRPC SubchannelStateListener. */
interface StateListener {
    fun onStateChange(stateInfo: StateInfo)
}

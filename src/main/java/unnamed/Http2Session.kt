/*
 * Models an HTTP/2 connection's state: the peer settings as a flag mask plus a value array, open
 * streams mapped by id, and a closed flag. Closing the session closes every stream, and each
 * stream removes itself from that map. TaskQueues runs a task on an executor under a temporary
 * thread name.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.Executor

/**
 * A separate enum from Http2ErrorCode, without INTERNAL_ERROR.
 */
enum class H2ErrorCode { NO_ERROR, PROTOCOL_ERROR, CANCEL }

/** HTTP/2 settings: [values] by id 0..9, [flags] has bit i set for each id given. */
class H2Settings {
    @JvmField var flags = 0
    @JvmField val values = IntArray(10)

    fun set(id: Int, value: Int): H2Settings {
        // Ids outside 0..9 are ignored. For example, set(4, 100) stores 100 and sets bit 16 in
        // flags.
        if (id in 0 until 10) {
            flags = flags or (1 shl id)
            values[id] = value
        }
        return this
    }

    /** Id 7; 65535 when not given. */
    fun initialWindowSize(): Int = if (flags and (1 shl 7) != 0) values[7] else 65535
}

/** One stream of a session. */
class H2Stream(@JvmField val id: Int, private val session: Http2Session) {
    @JvmField var sendWindow = 0L

    fun close(code: H2ErrorCode, cause: IOException?) {
        session.streams.remove(id)
    }
}

/** Writes frames to the peer. */
fun interface H2Writer {
    fun ackSettings(settings: H2Settings)
}

/** Told of new streams and of the peer's settings. */
interface H2Listener {
    fun onStream(stream: H2Stream)

    fun onSettings(session: Http2Session, settings: H2Settings)
}

/** An HTTP/2 connection's shared state (OkHttp's Http2Connection). */
class Http2Session(
    @JvmField val connectionName: String,
    @JvmField val listener: H2Listener,
    @JvmField val writer: H2Writer,
    @JvmField val listenerQueue: Executor,
) {
    @JvmField var peerSettings = H2Settings()
    @JvmField val streams: MutableMap<Int, H2Stream> = LinkedHashMap()
    @JvmField var closed = false

    fun close(connectionCode: H2ErrorCode, streamCode: H2ErrorCode, cause: IOException?) {
        synchronized(this) {
            closed = true
            // The values are copied with toList first, because each stream's close removes it from
            // streams. Removing while iterating the live map would throw
            // ConcurrentModificationException.
            streams.values.toList().forEach { it.close(streamCode, cause) }
        }
    }
}

/** Reads the peer's frames for [connection]. */
class SettingsReader(@JvmField val connection: Any?)

/** Runs named tasks on a queue. */
object TaskQueues {
    @JvmStatic
    fun execute(queue: Executor, name: String, task: Action) {
        queue.execute {
            val thread = Thread.currentThread()
            // The old name is restored in finally, so a pooled thread never keeps the task's name,
            // even when the task throws.
            val old = thread.name
            thread.name = name
            try {
                task.invoke()
            } finally {
                thread.name = old
            }
        }
    }
}

/*
 * Records each logged message in the shared MemoryStore and writes it as a flushed line to a local
 * socket, while reading, listeners and clearing go straight to that store.
 */
package unnamed

import android.net.LocalSocket
import java.io.BufferedWriter
import java.io.Closeable
import java.io.OutputStreamWriter

class SocketLogWriter(private val socket: LocalSocket) : LogSource, LogSink, Closeable {
    private val store: LogStore = MemoryStore
    private val writer = BufferedWriter(OutputStreamWriter(socket.outputStream))

    override val entries: List<LogRecord>
        get() = store.entries

    override fun addListener(listener: LogListener) = store.addListener(listener)
    override fun removeListener(listener: LogListener) = store.removeListener(listener)
    override fun clear() = store.clear()

    /**
     * The record is stored before the socket write, so a failed write, which runCatching swallows,
     * still leaves the entry in the store.
     */
    override fun log(message: String, vararg args: Any?) {
        // Falls back to the raw message when no template is registered for it
        (ConfigStore.registry()[message] ?: FormattedText(message, message, null))
            .run { if (args.isEmpty()) this else with(*args) }
            .get<String>()
            .let { LogRecord(it) }
            .also { store.append(it) }
            .let { runCatching { writer.write(it.format()); writer.newLine(); writer.flush() } }
    }

    /**
     * Each close is wrapped on its own, so a failure closing the writer does not stop the socket
     * from closing.
     */
    override fun close() {
        runCatching { writer.close() }
        runCatching { socket.close() }
    }
}

package unnamed

/**
 * Where the connection log is written: a message (a label key or plain text) with optional format
 * arguments. write and logLine are the same call under the names some callers use.
 */
interface LogSink {
    fun log(message: String, vararg args: Any?)

    fun write(message: String, vararg args: Any?) = log(message, *args)

    fun logLine(message: String, vararg args: Any?) = log(message, *args)
}

package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** One line of the connection log: its text and when it was written. */
class LogRecord @JvmOverloads constructor(
    @JvmField val message: String,
    @JvmField val timestamp: Long = System.currentTimeMillis(),
) {
    /** The line as shown and as written to the log socket: "[HH:mm:ss] message". */
    fun format(): String = "[" + SimpleDateFormat("HH:mm:ss", Locale.US).format(Date(timestamp)) + "] " + message

    override fun toString(): String = format()
}

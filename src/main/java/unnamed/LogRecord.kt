/*
 * Models one connection-log line with its timestamp, plus optional java.util.logging fields that
 * the library-record constructor fills in.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** One line of the connection log: its text and when it was written. */
class LogRecord @JvmOverloads constructor(
    @JvmField val message: String,
    @JvmField val timestamp: Long = System.currentTimeMillis(),
) {
    /** The logger's level and failure, for a record made by the library logger (Preconditions3.logAsync). */
    @JvmField var level: java.util.logging.Level? = null
    @JvmField var thrown: Throwable? = null

    /** Flogger's record fields, for the logging-error printer (PolymorphicWrapper): its time in ns and log site. */
    @JvmField var timestampNanos: Long = timestamp * 1000000L
    @JvmField var logSite: LogSite? = null

    /** A library log record: the message with its {0}-style arguments filled in. */
    constructor(level: java.util.logging.Level, thrown: Throwable?, message: String, args: Array<Any?>?, kind: Int, flag: Boolean) :
        this(if (args.isNullOrEmpty()) message else java.text.MessageFormat.format(message, *args)) {
        // Arguments are formatted only when present, so "retry {0}" with args [3] becomes "retry
        // 3", while a message with no args keeps its braces untouched.
        this.level = level
        this.thrown = thrown
    }

    /** The line as shown and as written to the log socket: "[HH:mm:ss] message". */
    fun format(): String = "[" + SimpleDateFormat("HH:mm:ss", Locale.US).format(Date(timestamp)) + "] " + message

    /**
     * format builds a fresh SimpleDateFormat on each call, so it can run on any thread; the time
     * uses the default time zone and a 24-hour clock.
     */
    override fun toString(): String = format()
}

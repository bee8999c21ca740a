package unnamed

/** Turns a connection-log entry into the line the log export writes: "[HH:mm:ss] message". */
class LogFormatter {
    fun toLine(entry: Any?): String = if (entry is LogRecord) entry.format() else entry.toString()
}

/*
 * Turns log entries into export lines, using toString for anything that isn't a LogRecord, and
 * offers two static helpers for the start log and permission checks.
 */
package unnamed

/** Turns a connection-log entry into the line the log export writes: "[HH:mm:ss] message". */
class LogFormatter {
    /**
     * A null entry becomes the string "null".
     */
    fun toLine(entry: Any?): String = if (entry is LogRecord) entry.format() else entry.toString()

    companion object {
        /** The connection mode's name as the start log shows it. */
        @JvmStatic
        fun modeName(config: XrayConfig): String = config.mode().name

        /** Whether the app holds the permission (0 granted, else denied: androidx PermissionChecker). */
        @JvmStatic
        fun checkPermission(context: android.content.Context, permission: String): Int =
            androidx.core.content.PermissionChecker.checkSelfPermission(context, permission)
    }
}

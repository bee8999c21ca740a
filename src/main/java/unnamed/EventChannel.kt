package unnamed

/**
 * Tracks the app-update check: [pending] counts the check steps still running, [startedAt] is when the check
 * began (elapsedRealtime), [pendingJob] the delayed reset of the "checking" flag, if one is scheduled.
 */
class EventChannel {
    @JvmField var pending: Any? = Counter()
    @JvmField var startedAt: Long = 0L
    @JvmField var pendingJob: Any? = null
}

/*
 * A mutable holder of a counter, a start time and an optional job. job and progress are second
 * accessors over pendingJob and pending.
 */
package unnamed

/**
 * Tracks the app-update check: [pending] counts the check steps still running, [startedAt] is when the check
 * began (elapsedRealtime), [pendingJob] the delayed reset of the "checking" flag, if one is scheduled.
 */
class EventChannel {
    /**
     * Starts as a fresh Counter and must stay one, because progress casts it.
     */
    @JvmField var pending: Any? = Counter()
    @JvmField var startedAt: Long = 0L
    @JvmField var pendingJob: Any? = null

    /** The delayed reset under the name MainActivityProvider kind 13 uses. */
    var job: Any?
        get() = pendingJob
        set(value) {
            pendingJob = value
        }

    /** The step counter under the name MainActivityProvider kind 13 uses. */
    val progress: Counter get() = pending as Counter
}

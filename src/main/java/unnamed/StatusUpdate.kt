/*
 * A closed hierarchy of job statuses ranked by an integer order; InitialStatus has one shared
 * instance, and it and ResetStatus both carry order 0.
 */
package unnamed

/** One step of a long-running job's status; [order] ranks progress steps, later ones higher. */
sealed class StatusUpdate(@JvmField val order: Int)

/** No status yet. */
class InitialStatus private constructor() : StatusUpdate(0) {
    companion object {
        /**
         * The only instance, since the constructor is private, so it can be compared by identity.
         */
        @JvmField
        val NONE = InitialStatus()
    }
}

/** The job starts over: any next status replaces it. */
class ResetStatus : StatusUpdate(0)

/** The job runs; a step with a higher order replaces a lower one. */
class ProgressStatus(order: Int) : StatusUpdate(order)

/** The job ended; nothing replaces it. */
class FinalStatus(order: Int) : StatusUpdate(order)

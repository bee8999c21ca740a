/*
 * cancel first rewrites the stored state of the work and of everything that depends on it, then
 * stops the work in the processor and in each scheduler. The other members wrap JobScheduler
 * queries and cancellation.
 */
package unnamed

import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl

/** Cancels work by id (WorkManager's CancelWorkRunnable.cancel), inside the caller's transaction. */
object JobCanceller {
    @JvmField val TAG = "SystemJobScheduler"

    /** WorkManager's pending JobScheduler jobs of this app. */
    @JvmStatic
    fun getPendingJobs(context: android.content.Context, scheduler: android.app.job.JobScheduler): ArrayList<android.app.job.JobInfo> =
        workJobs(context, scheduler)

    @JvmStatic
    fun cancelJob(scheduler: android.app.job.JobScheduler, id: Int) = scheduler.cancel(id)

    /** Marks [id] and every work depending on it cancelled, then stops it in the processor and schedulers. */
    @JvmStatic
    fun cancel(workManager: WorkManagerImpl, id: String) {
        cancelWithDependents(workManager, id)
        workManager.processor.stopAndCancelWork(id)
        for (scheduler in workManager.schedulers) scheduler.cancel(id)
    }

    private fun cancelWithDependents(workManager: WorkManagerImpl, id: String) {
        val database = workManager.workDatabase
        val specs = database.workSpecDao()
        val pending = ArrayDeque(listOf(id))
        while (pending.isNotEmpty()) {
            val current = pending.removeFirst()
            val state = specs.getState(current)
            // Finished work keeps SUCCEEDED or FAILED, but its dependents are still walked and
            // cancelled.
            if (state != WorkInfo.State.SUCCEEDED && state != WorkInfo.State.FAILED) {
                specs.setState(WorkInfo.State.CANCELLED, current)
            }
            // There is no visited set, so a work reachable by two paths is handled twice and gets
            // CANCELLED again. For example, if B and C both lead to D, D is processed after each
            // of them.
            pending.addAll(database.dependencyDao().getDependentWorkIds(current))
        }
    }
}

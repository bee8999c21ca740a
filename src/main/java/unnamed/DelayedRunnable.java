/*
 * A posted runnable that fires a delayed task at most once per schedule.
 */
package unnamed;

/**
 * DelayedTask's posted run (measurement's zzaw runnable, a merged TaskRunnable kind 14 in the app): runs the
 * task once if it is still scheduled, clearing the schedule first.
 */
public final class DelayedRunnable implements Runnable {
    public final DelayedTask task;

    public DelayedRunnable(DelayedTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        boolean scheduled = task.lastScheduledTime != 0;
        // Clearing before running means a reschedule made inside task.run keeps its new time. A
        // zero time means not scheduled, so a cleared task is skipped.
        task.lastScheduledTime = 0;
        if (scheduled) {
            task.run();
        }
    }
}

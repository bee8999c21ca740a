/*
 * All background work shares one static pool of two daemon threads, created when the class loads.
 * Runnables and Actions are queued now or after a delay, and delayed work comes back wrapped in a
 * CancelableJob that cancel() stops. The Action overloads adapt to Runnable through invoke, so
 * both kinds take the same path.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Background work of the view models: one shared scheduled pool. */
public final class Scheduler {
    /**
     * Two core threads cap concurrency, so a long task delays everything queued behind it. Daemon
     * threads don't keep the JVM from exiting.
     */
    public static final ScheduledExecutorService executor = Executors.newScheduledThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "app-scheduler");
        thread.setDaemon(true);
        return thread;
    });

    private Scheduler() {
    }

    public static void schedule(Runnable task) {
        // On a ScheduledExecutorService, execute runs with zero delay. A task's exception ends
        // that task and is not rethrown to the caller.
        executor.execute(task);
    }

    public static CancelableJob schedule(long delayMillis, Runnable task) {
        return scheduleDelayed(delayMillis, task);
    }

    public static CancelableJob scheduleDelayed(long delayMillis, Runnable task) {
        return new CancelableJob(executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS));
    }

    /** Runs [task] (an app task: TaskRunnable and the other Actions) after [delayMillis]. */
    public static CancelableJob schedule(long delayMillis, Action task) {
        return scheduleDelayed(delayMillis, task);
    }

    public static CancelableJob scheduleDelayed(long delayMillis, Action task) {
        // task::invoke is evaluated right away, so a null task throws NullPointerException here,
        // not when the delay ends.
        return scheduleDelayed(delayMillis, (Runnable) task::invoke);
    }

    /** Cancels [job] when there is one. */
    public static void cancel(CancelableJob job) {
        if (job != null) {
            job.cancel();
        }
    }

    /** Cancels a scheduled tick when there is one. */
    public static void cancel(TickHandle handle) {
        if (handle != null) {
            handle.cancel();
        }
    }

    /** Runs [task] on the pool now (MainActivityProvider kind 9's stop). */
    public static void execute(Runnable task) {
        executor.execute(task);
    }
}

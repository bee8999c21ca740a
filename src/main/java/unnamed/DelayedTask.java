/*
 * Schedules this task's runnable on a single main-looper Handler that all instances share. A new
 * schedule first cancels any pending post, so at most one post per task waits at a time.
 * lastScheduledTime holds the wall-clock time of the latest schedule and is reset to 0 on cancel.
 */
package unnamed;

import android.os.Handler;

public abstract class DelayedTask {
    public static volatile MainLooperHandler mainHandler;
    public final TaskContext context;
    public final DelayedRunnable runnable;
    public volatile long lastScheduledTime;

    public DelayedTask(TaskContext context) {
        Preconditions3.checkNotNull(context);
        this.context = context;
        this.runnable = new DelayedRunnable(this);
    }

    public final void scheduleDelayed(long delayMs) {
        cancel();
        // A negative delay stops after the cancel, which leaves the task unscheduled.
        if (delayMs >= 0) {
            // getClass serves only as a null check, so a missing clock throws before any post is
            // made.
            this.context.getClock().getClass();
            this.lastScheduledTime = System.currentTimeMillis();
            // postDelayed returns false when the post could not be queued, for example on a looper
            // that is quitting. That case is logged as a warning, but lastScheduledTime stays set.
            if (!getHandler().postDelayed(this.runnable, delayMs)) {
                this.context.getLogger().warning.log("Failed to schedule delayed post. time", Long.valueOf(delayMs));
            }
        }
    }

    public abstract void run();

    public final void cancel() {
        this.lastScheduledTime = 0;
        getHandler().removeCallbacks(this.runnable);
    }

    public final Handler getHandler() {
        if (mainHandler != null) {
            return mainHandler;
        }
        // The handler is static and created lazily under a class lock. Its looper comes from the
        // first caller's context, and all later instances reuse it.
        synchronized (DelayedTask.class) {
            if (mainHandler == null) {
                mainHandler = new MainLooperHandler(this.context.getContext().getMainLooper(), 2);
            }
        }
        return mainHandler;
    }
}

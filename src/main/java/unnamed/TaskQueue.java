/*
 * All instances share one static QueueHead, whose queue holds the pending entries. take() waits on
 * that queue, and finishTask puts a task back on it only when reschedule is true and the task is
 * itself a TaskQueue. The static lock and current fields are also shared by every instance, while
 * kind is fixed per entry at construction.
 */
package unnamed;

/**
 * A queued task of the shared worker queue: ModeThread takes tasks with TaskSource.poll() and runs them until it
 * takes the one marked current.
 */
public class TaskQueue implements Runnable {
    public static final QueueHead head = new QueueHead();
    public static final java.util.concurrent.locks.ReentrantLock lock = new java.util.concurrent.locks.ReentrantLock();
    public static TaskQueue current;

    public final int kind;
    /** OkHttp's TaskRunner as its worker runnable drains it: the logger, the runs started, the next task to run. */
    public java.util.logging.Logger logger;
    public int runCount;

    public Task2 awaitNextTask() {
        throw new UnsupportedOperationException("awaitNextTask");
    }

    public TaskQueue(int kind) {
        this.kind = kind;
    }

    static TaskQueue take() throws InterruptedException {
        // Waits on the shared head's queue, and an interrupt while waiting surfaces as
        // InterruptedException.
        return head.queue.take();
    }

    public static void finishTask(TaskQueue queue, Object task, long delayNanos, boolean reschedule) {
        // A task that is not a TaskQueue, or a call with reschedule false, is dropped without
        // being queued.
        if (reschedule && task instanceof TaskQueue) {
            head.queue.add((TaskQueue) task);
        }
    }

    @Override
    public void run() {
    }
}

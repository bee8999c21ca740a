package unnamed;

/** A source of queued tasks; it may carry a token holder. */
public class TaskSource {
    public final ObjectHolder token;
    /** The task this source completes. */
    public final Task2 task = new Task2();

    public TaskSource() {
        this.token = null;
    }

    public TaskSource(ObjectHolder token) {
        this.token = token;
    }

    /** Takes the next queued task, waiting while the queue is empty. */
    public static TaskQueue poll() throws InterruptedException {
        return TaskQueue.take();
    }
}

/*
 * forResult returns TaskUtil's already-completed PendingResult through the PendingTask return
 * type. Completion happens before the task is returned, so listeners added later see it done.
 */
package unnamed;

import java.util.List;

/** Play Tasks' Tasks copy under ServiceHost's name (TaskUtil's completed task). */
public final class TaskUtils {
    private TaskUtils() {
    }

    public static PendingTask forResult(Object result) {
        return TaskUtil.completed(result);
    }

    public static PendingTask whenAllTasks(List tasks) {
        throw new UnsupportedOperationException("whenAllTasks");
    }
}

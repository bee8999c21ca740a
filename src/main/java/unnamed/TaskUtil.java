/*
 * Builds a PendingResult that has already succeeded with the value before any caller sees it.
 */
package unnamed;

/** Play Tasks' Tasks.forResult: a task already completed with the value. */
public final class TaskUtil {
    private TaskUtil() {
    }

    public static PendingResult completed(Object value) {
        PendingResult result = new PendingResult();
        result.succeed(value);
        return result;
    }
}

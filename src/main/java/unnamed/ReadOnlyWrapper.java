/*
 * Adds nothing to BaseTaskWrapper beyond forwarding the TaskSource.
 */
package unnamed;

public final class ReadOnlyWrapper extends BaseTaskWrapper {
    public ReadOnlyWrapper(TaskSource taskSource) {
        super(taskSource);
    }
}

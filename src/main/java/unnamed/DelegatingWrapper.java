/*
 * Adds nothing to BaseTaskWrapper; it only passes the task source to its constructor.
 */
package unnamed;

public final class DelegatingWrapper extends BaseTaskWrapper {

    public DelegatingWrapper(TaskSource source) {
        super(source);
    }
}

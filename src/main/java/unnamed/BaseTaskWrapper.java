/*
 * Keeps the wrapped task source in a final field that subclasses read.
 */
package unnamed;

/** Wraps a task source; subclasses read it through instance. */
public abstract class BaseTaskWrapper {
    public final TaskSource instance;

    public BaseTaskWrapper(TaskSource instance) {
        this.instance = instance;
    }
}

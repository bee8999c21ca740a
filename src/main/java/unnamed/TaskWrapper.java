/*
 * Concrete subclass of BaseTaskWrapper that adds nothing, passing its task source straight to the
 * base constructor.
 */
package unnamed;

public final class TaskWrapper extends BaseTaskWrapper {
  public TaskWrapper(TaskSource source) {
    super(source);
  }
}

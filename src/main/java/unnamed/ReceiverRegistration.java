/*
 * unregister accepts either a Runnable or a Kotlin Function0 as its stored task.
 */
package unnamed;

/** A registered receiver; {@link #unregister()} runs the task that unregisters it. */
public final class ReceiverRegistration {
    public final Object unregisterTask;

    public ReceiverRegistration(Object unregisterTask) {
        this.unregisterTask = unregisterTask;
    }

    public void unregister() {
        // Any other type throws ClassCastException and null throws NullPointerException; each call
        // runs the task again.
        if (unregisterTask instanceof Runnable) {
            ((Runnable) unregisterTask).run();
        } else {
            ((kotlin.jvm.functions.Function0<?>) unregisterTask).invoke();
        }
    }
}

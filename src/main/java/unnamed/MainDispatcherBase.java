/*
 * Every task is posted to the held Handler, so it always runs later on that handler's looper
 * thread and never inline inside dispatch.
 */
package unnamed;

/** A main-thread dispatcher; immediate runs tasks at once when already on the main thread. */
public class MainDispatcherBase extends CoroutineDispatcherBase {
    public final android.os.Handler handler;
    public MainDispatcherBase immediate;

    public MainDispatcherBase(android.os.Handler handler) {
        this.handler = handler;
    }

    @Override
    public void dispatch(Runnable task) {
        handler.post(task);
    }
}

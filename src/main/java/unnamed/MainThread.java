package unnamed;

/** Posts a task (Runnable or Kotlin function) to the main thread. */
public final class MainThread {
    private MainThread() {
    }

    public static void post(Object task) {
        Dispatcher.Companion.post(task);
    }
}

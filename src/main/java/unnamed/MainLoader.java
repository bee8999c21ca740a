/*
 * Builds the dispatcher once, during class initialisation, and keeps it in a static field; when
 * there is no main looper the field stays null, so callers must check it.
 */
package unnamed;

/** Loads the main-thread dispatcher, or none when there is no main looper. */
public final class MainLoader {
    private MainLoader() {}

    public static final MainDispatcherBase dispatcher = load();

    private static MainDispatcherBase load() {
        android.os.Looper looper = android.os.Looper.getMainLooper();
        return looper == null ? null : new MainDispatcherBase(new android.os.Handler(looper));
    }
}

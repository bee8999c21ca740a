package app0;

/**
 * Stand-in for the app's native string loader (app0.App, a native library not available here). It registers
 * nothing: the classes' native methods stay unbound and decode nothing.
 */
public final class App {
    private App() {
    }

    public static void registerNativesForClass(int index, Class<?> cls) {
    }
}

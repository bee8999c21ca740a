/*
 * getRootWindowInsets returns null while the view isn't attached, and getRootInsets passes that
 * null on instead of wrapping it.
 */
package unnamed;

/** Reads a view's root window insets. */
public final class ViewInsetsReader {
    private ViewInsetsReader() {}

    public static WindowInsetsWrapper getRootInsets(android.view.View view) {
        android.view.WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : new WindowInsetsWrapper(insets);
    }
}

/*
 * Base of the insets chain: it stores the root insets, root view and system UI visibility its host
 * passes in. Copying bounds and refreshing do nothing at this level.
 */
package unnamed;

/** The insets of a WindowInsetsWrapper for no platform insets (WindowInsetsCompat.Impl copy). */
public class InsetsImpl {
    /**
     * Built without platform insets. Subclasses that declare their own CONSUMED hide this one by
     * name.
     */
    public static final WindowInsetsWrapper CONSUMED = new WindowInsetsWrapper();

    public final WindowInsetsWrapper host;
    public WindowInsetsWrapper rootInsets;
    public android.view.View rootView;
    public int systemUiVisibility;

    public InsetsImpl(WindowInsetsWrapper host) {
        this.host = host;
    }

    public void setRootInsets(WindowInsetsWrapper rootInsets) {
        this.rootInsets = rootInsets;
    }

    public void copyRootViewBounds(android.view.View rootView) {
    }

    public void attachRootView(android.view.View rootView) {
        this.rootView = rootView;
    }

    public void refresh() {
    }

    public void setSystemUiVisibility(int visibility) {
        this.systemUiVisibility = visibility;
    }
}

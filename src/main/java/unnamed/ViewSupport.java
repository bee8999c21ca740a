/*
 * Weak keys let a view's entry vanish once nothing else holds the view.
 */
package unnamed;

/** Per-view state kept by the view helpers. */
public final class ViewSupport {
    private ViewSupport() {}

    public static final java.util.WeakHashMap viewStates = new java.util.WeakHashMap();
}

/*
 * Holds a single final View, handed in by whoever inflated it.
 */
package unnamed;

/** A list item's view binding: its root view. */
public class ItemViewBinding {
    public final android.view.View root;

    public ItemViewBinding(android.view.View root) {
        this.root = root;
    }
}

/*
 * Keeps its owner as a plain Object fixed at construction, so code that needs the action bar must
 * cast it.
 */
package unnamed;

/** The Toolbar's item listener: owner is the action bar (ToolbarBarImpl) it reports to. */
public final class ListenerAdapter implements ItemSelectedListener {
    public final Object owner;

    public ListenerAdapter(Object owner) {
        this.owner = owner;
    }
}

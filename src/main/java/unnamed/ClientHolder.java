/*
 * An item click listener that only stores an untyped session and target; the constructor sets
 * both, and neither changes afterwards.
 */
package unnamed;

/** Holds a client's session (and its target view, for toolbar callers). */
public final class ClientHolder implements ItemClickListener {
    public final Object session;
    public final Object target;

    public ClientHolder(Object session, Object target) {
        this.session = session;
        this.target = target;
    }
}

/*
 * Pairs an id with the Scope it was created under; both are fixed at construction.
 */
package unnamed;

/** A node created under a scope. */
public class ScopeNode {
    public final String id;
    public final Scope scope;

    public ScopeNode(String id, Scope scope) {
        this.id = id;
        this.scope = scope;
    }
}

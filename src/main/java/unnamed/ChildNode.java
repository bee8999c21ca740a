/*
 * An immutable node record: ScopeNode keeps the id and scope, and this adds the parent node, the
 * parent's data and the failOnNotRegistered flag.
 */
package unnamed;

/** A node under a parent node. */
public final class ChildNode extends ScopeNode {
    public final BaseNode parent;
    public final boolean failOnNotRegistered;
    public final NodeParent parentData;

    public ChildNode(String id, BaseNode parent, Scope scope, boolean failOnNotRegistered, NodeParent parentData) {
        super(id, scope);
        this.parent = parent;
        this.failOnNotRegistered = failOnNotRegistered;
        this.parentData = parentData;
    }
}

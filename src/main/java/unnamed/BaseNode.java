/*
 * Holds a scope-tree node's name, UUID, scope id and parent data in final fields set once by the
 * constructor.
 */
package unnamed;

/** A node of a scope tree: name, id, scope id and parent data. */
public abstract class BaseNode {
    public final String name;
    public final java.util.UUID uuid;
    public final String scopeId;
    public final NodeParent parentData;

    public BaseNode(String name, java.util.UUID uuid, String scopeId, NodeParent parentData) {
        this.name = name;
        this.uuid = uuid;
        this.scopeId = scopeId;
        this.parentData = parentData;
    }
}

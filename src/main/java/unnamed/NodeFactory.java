/*
 * A factory whose only state is the node kind given at construction.
 */
package unnamed;

/** Creates nodes of the given kind. */
public final class NodeFactory {
    public final int kind;

    public NodeFactory(int kind) {
        this.kind = kind;
    }
}

package unnamed;

/** The parent data a node is created with. */
public class NodeParent {
}

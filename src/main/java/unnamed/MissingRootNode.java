/*
 * A node named "<missing root>" that keeps the Exception it was built with, and that gives itself
 * as the parent of every ChildNode it creates.
 */
package unnamed;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

public final class MissingRootNode extends BaseNode implements FailureSource {
  public final Exception failure;
  public static final NodeFactory rootFactory;

  public MissingRootNode(UUID uuid, String string, Exception exception, NodeParent nodeParent) {
    super("<missing root>", uuid, string, nodeParent);
    this.failure = exception;
  }

  static {
    NodeFactory nodeFactory;
    nodeFactory = new NodeFactory(9);
    rootFactory = nodeFactory;
  }

  public final Scope defaultScope() {
    return Scopes.DEFAULT;
  }

  public final ScopeNode createNode(String id, Scope scope, NodeParent defaultParentData) {
    AtomicReference atomicReference = NodeIds.counter;
    // The flag is fixed to true here, so this differs from createNodeWithOptions only in that
    // choice.
    return createNodeWithOptions(id, scope, true, defaultParentData);
  }

  public final ChildNode createNodeWithOptions(String id, Scope scope, boolean failOnNotRegistered, NodeParent defaultParentData) {
    if (failOnNotRegistered) {
      AtomicReference atomicReference = NodeIds.counter;
    }
    return new ChildNode(id, this, scope, failOnNotRegistered, defaultParentData);
  }

  public final Exception getFailure() {
    return this.failure;
  }
}

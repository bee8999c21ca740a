/*
 * Describes a pending future by its completer's tag, which it reads through the owner reference
 * held by the future.
 */
package unnamed;

public final class CompleterTag extends FlowReason {
  public final WeakOwnerFuture completer;

  public CompleterTag(WeakOwnerFuture completer) {
    this.completer = completer;
  }

  @Override
  public final String pendingToString() {
    FutureCompleter tag = (FutureCompleter) completer.owner.get();
    // A null owner means the completer is gone, so the text warns that the future will fail
    // instead of printing a tag.
    if (tag == null) {
      return "Completer object has been garbage collected, future will fail soon";
    }
    return "tag=[" + tag.tag + "]";
  }
}

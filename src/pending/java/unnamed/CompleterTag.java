package unnamed;

public final class CompleterTag extends FlowReason {
  public final CompleterFuture completer;

  public CompleterTag(CompleterFuture completer) {
    this.completer = completer;
  }

  @Override
  public final String pendingToString() {
    TaggedCompleter tag = (TaggedCompleter) completer.completerReference.get();
    // The completer is held weakly, so it can be gone by the time this text is built.
    if (tag == null) {
      return "Completer object has been garbage collected, future will fail soon";
    }
    return "tag=[" + tag.tag + "]";
  }
}

package unnamed;

/** One request/response exchange passed through an OrderedTransform chain. */
public class Exchange {
}

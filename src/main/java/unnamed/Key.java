package unnamed;

/** A key (an asset's, a stored value's); callers compare and print it only. */
public interface Key {
}

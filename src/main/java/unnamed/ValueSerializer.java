package unnamed;

/** Serializes values. */
public interface ValueSerializer {
}

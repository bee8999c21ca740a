package unnamed;

/** Glide's ArrayPool copy. */
public interface ArrayBufferPool {
}

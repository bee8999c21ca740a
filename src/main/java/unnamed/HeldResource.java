/*
 * A single getter that returns whatever object the implementation holds.
 */
package unnamed;

/** Glide's Resource copy: the resource it holds. */
public interface HeldResource {
    Object get();
}

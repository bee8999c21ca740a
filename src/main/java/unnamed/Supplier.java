/*
 * A single-method source of an untyped value, read through get().
 */
package unnamed;

/** Supplies a value. */
public interface Supplier {
    Object get();
}

/*
 * A single-method contract returning an untyped value, which may be null.
 */
package unnamed;

/** The source a LazyProvider asks once. */
public interface ProviderSource {
    Object get();
}

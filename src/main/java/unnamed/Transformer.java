/*
 * Single-method interface that maps one Object to another.
 */
package unnamed;

/** Kotlin Function1 copy. */
public interface Transformer {
    Object transform(Object value);
}

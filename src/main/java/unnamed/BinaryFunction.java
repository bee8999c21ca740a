/*
 * Takes two arguments and returns one result, all typed as Object.
 */
package unnamed;

/** Kotlin Function2 copy. */
public interface BinaryFunction {
    Object invoke(Object first, Object second);
}

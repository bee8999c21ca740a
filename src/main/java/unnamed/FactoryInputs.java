/*
 * Two mutable, untyped slots, source and target, that a factory is built from.
 */
package unnamed;

/** The inputs a factory is created from. */
public class FactoryInputs {
    public Object source;
    public Object target;
}

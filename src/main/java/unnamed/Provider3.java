/*
 * Supplies an object on demand through its single get method.
 */
package unnamed;

abstract public interface Provider3 {
    public abstract Object get();
}

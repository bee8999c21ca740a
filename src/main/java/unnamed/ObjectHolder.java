/*
 * Lets a lambda or inner class change a shared object through one mutable field.
 */
package unnamed;

/** A mutable holder of one object (kotlin's Ref.ObjectRef). */
public final class ObjectHolder {
    public Object value;
}

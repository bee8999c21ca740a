/*
 * Mutable holder whose untyped context field starts null until something assigns it.
 */
package unnamed;

/** Holds a context object (an android.content.Context where PolymorphicWrapper reads it). */
public class ContextHolder {
    public Object context;
}

/*
 * Looks up a bound instance by its QualifiedKey.
 */
package unnamed;

/** Firebase Components' ComponentContainer copy: a bound instance by its qualified key. */
public interface ComponentLookup {
    Object get(QualifiedKey key);
}

/*
 * A callback that takes one named value at a time; the implementer decides what to do with each.
 */
package unnamed;

public interface KeyVisitor {
    void accept(String name, Object value);
}

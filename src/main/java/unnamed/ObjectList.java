/*
 * The smallest list contract: a size and an indexed get, with no methods that change the list.
 */
package unnamed;

/** A read-only indexed list. */
public interface ObjectList {
    int size();

    Object get(int index);
}

/*
 * Records the item holder of one move; the field is mutable.
 */
package unnamed;

/** DefaultItemAnimator's MoveInfo: the holder that moves. */
public class MoveEntry {
    public ItemHolder holder;
}

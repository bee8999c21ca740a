/*
 * Mutable holder for the item holder that an animated change started from.
 */
package unnamed;

/** DefaultItemAnimator's ChangeInfo: the holder changed from. */
public class ChangeEntry {
    public ItemHolder oldHolder;
}

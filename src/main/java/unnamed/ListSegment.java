/*
 * A ListNode with a fixed long id; linking and removal come unchanged from ListNode.
 */
package unnamed;

/** A numbered segment of a segmented list. */
public class ListSegment extends ListNode {
    public final long id;

    public ListSegment(long id) {
        this.id = id;
    }
}

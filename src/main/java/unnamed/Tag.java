/*
 * Wraps one int tag, and toString shows it in annotation form, e.g. 3 gives @Protobuf(tag=3).
 */
package unnamed;

/** The protobuf tag of one field descriptor. */
public final class Tag {
    public final int tag;

    public Tag(int tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "@Protobuf(tag=" + tag + ")";
    }
}

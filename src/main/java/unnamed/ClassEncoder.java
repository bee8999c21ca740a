/*
 * Holds one field's tag and renders it as an annotation string; for example, tag 3 gives
 * "@Protobuf(tag=3)".
 */
package unnamed;

/** The protobuf tag of one field descriptor. */
public final class ClassEncoder {
    public final int tag;

    public ClassEncoder(int tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "@Protobuf(tag=" + tag + ")";
    }
}

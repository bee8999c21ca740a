/*
 * mutableCopyOf wraps the given list in a new AbstractProtoList with the true flag, whereas
 * ProtoInternal's shared empty list uses false.
 */
package unnamed;

/** GeneratedMessageLite.mutableCopy for the message copies' lists: a mutable copy with room to grow. */
public final class ProtoLists {
    private ProtoLists() {
    }

    public static ProtoList mutableCopyOf(ProtoList list) {
        return new AbstractProtoList(list, true);
    }
}

package unnamed;

/**
 * protobuf's ByteString as copied into the app (the app's messages use the real runtime's ByteString):
 * the base of the copied byte sequences, with the members ByteSequence and its iterator use.
 */
public abstract class ByteSequence2 implements Iterable {
    /** Cached hash; 0 means not computed yet. */
    public int hash;

    public abstract byte byteAt(int index);

    public abstract int size();
}

package unnamed;

/** Serializes values. */
public interface ValueSerializer {
    /** The structure it writes and reads. */
    ChannelSet getDescriptor();
}

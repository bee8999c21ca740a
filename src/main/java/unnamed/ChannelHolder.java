/*
 * Links a transport holder to an Owner whose channel field is set from outside; both fields are
 * public and mutable.
 */
package unnamed;

/** gRPC ManagedChannelImpl's delayed transport and its listener: the channel it belongs to, reprocessed with a picker. */
public class ChannelHolder {
    public Owner parent;

    public void reprocess(Object picker) {
        throw new UnsupportedOperationException("reprocess");
    }

    /** The channel side of the listener. */
    public static class Owner {
        public Object channel;
    }
}

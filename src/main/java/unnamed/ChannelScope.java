/*
 * Receives by iterator, immediately, or through a suspend point.
 */
package unnamed;

/** The receiving side of a channel. */
public interface ChannelScope {
    ChannelBufferIterator iterator();

    Object tryReceive();

    Object receiveFrom(SuspendPoint point);
}

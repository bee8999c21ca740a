/*
 * Drains a channel's queue: next removes the element it returns, and hasNext only checks the
 * current contents, so iteration ends when the queue is empty even while the channel is open.
 */
package unnamed;

/** Iterates the elements already in a channel. */
public final class ChannelBufferIterator implements java.util.Iterator {
    public final ChannelBuffer channel;

    public ChannelBufferIterator(ChannelBuffer channel) {
        this.channel = channel;
    }

    @Override
    public boolean hasNext() {
        return !channel.queue.isEmpty();
    }

    @Override
    public Object next() {
        Object value = channel.queue.poll();
        if (value == null) {
            throw new java.util.NoSuchElementException();
        }
        return value;
    }
}

/*
 * Two ways to send: send takes a resume callback, and trySend takes only the element.
 */
package unnamed;

/** The sending side of a channel. */
public interface ChannelPort {
    Object send(Resumable callback, Object element);

    Object trySend(Object element);
}

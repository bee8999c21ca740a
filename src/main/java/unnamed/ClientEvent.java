/*
 * An immutable wrapper carrying one untyped payload object.
 */
package unnamed;

/** The messaging client event wrapper: its payload is the event itself. */
public final class ClientEvent {
    public final Object payload;

    public ClientEvent(Object payload) {
        this.payload = payload;
    }
}

/*
 * Stateless event singleton, compared by identity with INSTANCE.
 */
package unnamed;

/** The UI event of the connection being dropped. */
public final class DisconnectEvent {
    public static final DisconnectEvent INSTANCE = new DisconnectEvent();

    private DisconnectEvent() {
    }
}

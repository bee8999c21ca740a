/*
 * Starts with an empty HashSet of names and keeps the session it was built with.
 */
package unnamed;

import java.util.HashSet;

/** The event names a client registered, and the session their events go to. */
public final class EventTracker {
    public final Object names = new HashSet();
    public final Object session;

    public EventTracker(TunnelSession session) {
        this.session = session;
    }
}

/*
 * Holds the client and the task for one delivered location result; both fields start null.
 */
package unnamed;

/** A location result delivered to a location listener. */
public final class LocationResultEvent {
    /** The client the listener was registered with, and the task the result completes. */
    public LocationClient client;
    public LocationCallback callback;
}

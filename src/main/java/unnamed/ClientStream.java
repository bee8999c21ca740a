/*
 * A stream that start() begins, registering the one listener that receives its events.
 */
package unnamed;

/** grpc-core ClientStream: a call's stream, started with the listener that hears its events. */
public interface ClientStream {
    void start(CallListener listener);
}

/*
 * Wraps an android.os.Handler in a final field that the constructor sets once.
 */
package unnamed;

/** A handler that posted callbacks are removed from. */
public class HandlerHandle {
    public final android.os.Handler handler;

    public HandlerHandle(android.os.Handler handler) {
        this.handler = handler;
    }
}

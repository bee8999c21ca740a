/*
 * Static-only holder of one entry taking a stream's transport state, headers and path; its private
 * constructor blocks instances.
 */
package unnamed;

/** Starts a request on a stream's transport state with its headers and path. */
public final class RequestStarter {
    private RequestStarter() {
    }

    public static void start(OutboundStream.State state, HeaderSet headers, String path) {
        throw new UnsupportedOperationException("start");
    }
}

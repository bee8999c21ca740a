/*
 * One mutable record shared by several uses; callers read only the fields their kind sets.
 */
package unnamed;

/** A work queue of kind `kind`; it carries a listener registry and request headers. */
public class WorkQueue {
    public final int kind;
    public Object listenerRegistry;
    /** The dispatcher whose cache entries this queue's handles close (CacheEntryHandle). */
    public Object dispatcher;
    public java.util.Map<String, String> headers;
    /** As a proxy request (kind 3): its method, request line, HTTP version and body. */
    public String method;
    public RequestLine requestLine;
    public String version;
    public String body;

    public WorkQueue(int kind) {
        this.kind = kind;
    }

    /** The proxy request's target (kind 3). */
    public RequestLine.Target target() {
        // requestLine must be set first, as it is for kind 3; otherwise this throws
        // NullPointerException.
        return requestLine.target();
    }
}

/*
 * Base class holding an optional native request fixed at construction; the no-argument constructor
 * leaves it null.
 */
package unnamed;

/** Base of the request wrappers; it may wrap a native request. */
public class RequestWrapper {
    public final NativeRequest nativeRequest;

    public RequestWrapper() {
        this.nativeRequest = null;
    }

    public RequestWrapper(NativeRequest nativeRequest) {
        this.nativeRequest = nativeRequest;
    }
}

/*
 * Adds no behavior of its own: both constructors only pass through to RequestWrapper.
 */
package unnamed;

public class BaseRequestWrapper extends RequestWrapper {

    public BaseRequestWrapper() {
        super();
    }

    public BaseRequestWrapper(NativeRequest xNativeRequest) {
        super(xNativeRequest);
    }
}

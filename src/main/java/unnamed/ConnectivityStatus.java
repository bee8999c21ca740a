/*
 * The constructor is private, so instances come only from NONE and withError. NO_RESULT is the
 * same object as NONE, so comparing by reference treats the two alike.
 */
package unnamed;

/** grpc's LoadBalancer.PickResult: no result yet (NONE, NO_RESULT), or an error status. */
public final class ConnectivityStatus {
    public static final ConnectivityStatus NONE = new ConnectivityStatus(null);
    public static final ConnectivityStatus NO_RESULT = NONE;

    public final Object status;

    private ConnectivityStatus(Object status) {
        this.status = status;
    }

    /**
     * Passing null builds a new object with NONE's content, but it is not the NONE instance.
     */
    public static ConnectivityStatus withError(Object status) {
        return new ConnectivityStatus(status);
    }
}

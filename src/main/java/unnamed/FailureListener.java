/*
 * Callback that receives the status describing why a connection attempt failed.
 */
package unnamed;

/** Play services' OnConnectionFailedListener copy. */
public interface FailureListener {
    void onFailed(ConnectionStatus status);
}

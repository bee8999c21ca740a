/*
 * Holds one int code, fixed at construction.
 */
package unnamed;

/** Play services' ConnectionResult copy: statusCode 0 is success. */
public class ConnectionStatus {
    public final int statusCode;

    public ConnectionStatus(int statusCode) {
        this.statusCode = statusCode;
    }
}

/*
 * Lets a status code travel through code that passes only unchecked exceptions, with the message
 * and cause kept as given.
 */
package unnamed;

/** A status failure rethrown unchecked, keeping its status code. */
public final class WrappedStatusException extends RuntimeException {
    public final int statusCode;

    public WrappedStatusException(int statusCode, String message, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }
}

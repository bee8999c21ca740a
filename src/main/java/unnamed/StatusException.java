package unnamed;

/** A failed call's status as a checked exception (gRPC StatusException; Play services' ApiException for a Status). */
public class StatusException extends Exception {
    public final Object status;
    public final int code;

    public StatusException(Object status) {
        super(String.valueOf(status));
        this.status = status;
        this.code = -1;
    }

    public StatusException(String message, int code) {
        super(message);
        this.status = null;
        this.code = code;
    }

    public StatusException(int code, String message, Throwable cause) {
        super(message, cause);
        this.status = null;
        this.code = code;
    }
}

/*
 * An exception holding a message and a Status; the nested Status is an immutable wrapper around
 * one integer code.
 */
package unnamed;

/** A failure carrying a status. */
public class StatusFailure extends Exception {
    public final Status status;

    public StatusFailure(Status status, String message) {
        super(message);
        this.status = status;
    }

    /** A status code. */
    public static final class Status {
        public final int code;

        public Status(int code) {
            this.code = code;
        }
    }
}

/*
 * Immutable status triple; isOk compares only the code, by identity with StatusCode.OK, so
 * description and cause never affect it.
 */
package unnamed;

/** A gRPC Status: code, description, cause. */
public final class CallStatus {
    public final StatusCode code;
    public final String description;
    public final Throwable cause;

    public CallStatus(StatusCode code, String description, Throwable cause) {
        this.code = code;
        this.description = description;
        this.cause = cause;
    }

    public boolean isOk() {
        return code == StatusCode.OK;
    }
}

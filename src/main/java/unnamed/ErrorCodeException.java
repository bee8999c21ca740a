/*
 * Checked exception carrying an ErrorCode and ErrorDetail, with its message taken from
 * ErrorCode.messageOf(error).
 */
package unnamed;

public final class ErrorCodeException extends Exception {
    public final ErrorCode error;
    public final ErrorDetail detail;

    public ErrorCodeException(ErrorCode error, ErrorDetail detail) {
        super(ErrorCode.messageOf(error));
        this.error = error;
        this.detail = detail;
    }
}

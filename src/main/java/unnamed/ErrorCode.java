/*
 * A numeric error code with its message. messageOf formats it; for example, code 5 with "busy"
 * gives "Error 5: busy".
 */
package unnamed;

/** An error code with its numeric value and message. */
public class ErrorCode {
    public final int code;
    public final String message;

    public ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static String messageOf(ErrorCode error) {
        return "Error " + error.code + ": " + error.message;
    }
}

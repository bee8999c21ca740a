/*
 * Recognizes a closed-socket AssertionError: it must have a cause and a message containing
 * "getsockname failed".
 */
package unnamed;

/** okio's isAndroidGetsocknameError: the AssertionError some Android versions throw for a closed socket. */
public final class ErrorChecks {
    private ErrorChecks() {
    }

    public static boolean isNetworkAssertion(AssertionError e) {
        return e.getCause() != null && e.getMessage() != null && e.getMessage().contains("getsockname failed");
    }
}

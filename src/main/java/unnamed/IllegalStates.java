/*
 * raise never returns normally; it always throws IllegalStateException with the given message.
 */
package unnamed;

/** Throws IllegalStateException. */
public final class IllegalStates {
    private IllegalStates() {}

    public static void raise(String message) {
        throw new IllegalStateException(message);
    }
}

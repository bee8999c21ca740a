package unnamed;

/**
 * Wraps an unexpected throwable raised by code outside Glide.
 */
public final class ForeignCodeException extends RuntimeException {
    /**
     * The cause is kept so the original stack trace survives.
     */
    public ForeignCodeException(Throwable cause) {
        super("Unexpected exception thrown by non-Glide code", cause);
    }
}

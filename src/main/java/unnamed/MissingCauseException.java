package unnamed;

/** An ExecutionException came without a cause (kotlin's KotlinNullPointerException path of await). */
public final class MissingCauseException extends NullPointerException {
}

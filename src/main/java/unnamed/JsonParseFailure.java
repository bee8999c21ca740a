/*
 * An unchecked exception that carries an int kind alongside its message and cause.
 */
package unnamed;

/** Gson JsonSyntaxException copy. */
public final class JsonParseFailure extends RuntimeException {
    public final int kind;

    public JsonParseFailure(int kind, String message, Throwable cause) {
        super(message, cause);
        this.kind = kind;
    }
}

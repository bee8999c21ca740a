/*
 * Wraps a thrown exception as a serializable value, so a failure can be stored, compared and
 * printed like an ordinary result.
 */
package unnamed;

/** Kotlin's Result.Failure: a failed outcome kept as a value, holding its exception. */
public class Failure implements java.io.Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        // Two failures are equal when their exceptions are equal by the exceptions' own equals.
        return other instanceof Failure && java.util.Objects.equals(exception, ((Failure) other).exception);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: equal exceptions give equal hashes.
        return exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}

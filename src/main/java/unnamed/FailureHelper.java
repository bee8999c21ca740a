/*
 * Static helpers that throw argument errors, plus firstFailure, which folds several collected
 * throwables into one exception to throw.
 */
package unnamed;

import java.util.Iterator;

/** Throws the first of the collected failures with the rest suppressed. */
public final class FailureHelper {
    private FailureHelper() {
    }

    public static void failInvalid(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failUnknownResource() {
        throw new IllegalArgumentException();
    }

    /**
     * Needs at least one element, since next on an empty iterator throws. The first is kept and
     * every later one is attached to it as suppressed, so none is lost: failures A, B, C give A
     * with B and C suppressed. A checked first failure is wrapped in a RuntimeException so it can
     * be thrown unchecked.
     */
    public static RuntimeException firstFailure(Iterator failures) {
        Throwable first = (Throwable) failures.next();
        while (failures.hasNext()) {
            first.addSuppressed((Throwable) failures.next());
        }
        return first instanceof RuntimeException ? (RuntimeException) first : new RuntimeException(first);
    }
}

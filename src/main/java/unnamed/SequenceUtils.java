/*
 * Adapts a sequence to Iterable through a method reference, so each iterator() call goes to the
 * sequence itself.
 */
package unnamed;

/** Kotlin's Sequence.asIterable. */
public final class SequenceUtils {
    private SequenceUtils() {
    }

    public static Iterable asIterable(Collection sequence) {
        return sequence::iterator;
    }
}

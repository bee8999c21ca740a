/*
 * A stateless singleton predicate that returns Boolean true for any non-null value and false for
 * null.
 */
package unnamed;

/** The predicate "is not null" (Kotlin's filterNotNull step). */
public final class SequenceStep implements ActionConsumer {
    public static final SequenceStep INSTANCE = new SequenceStep();

    private SequenceStep() {
    }

    @Override
    public Object invoke(Object value) {
        return value != null;
    }
}

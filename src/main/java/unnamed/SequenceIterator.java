/*
 * Buffers the values that steps push through yieldValue and runs the next step only when the
 * buffer is empty, so values are produced on demand.
 */
package unnamed;

/** The iterator of a built sequence; nextStep holds the step that yields its next values. */
public final class SequenceIterator implements java.util.Iterator {
    public Object nextStep;
    private final java.util.ArrayDeque pending = new java.util.ArrayDeque();

    /** Called by the step for each value it yields. */
    public void yieldValue(Object value) {
        pending.add(value);
    }

    @Override
    public boolean hasNext() {
        while (pending.isEmpty() && nextStep instanceof Runnable) {
            Runnable step = (Runnable) nextStep;
            // Cleared before the step runs, so a step that sets no successor ends the sequence
            // rather than running again.
            nextStep = null;
            step.run();
        }
        return !pending.isEmpty();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new java.util.NoSuchElementException();
        }
        return pending.poll();
    }
}

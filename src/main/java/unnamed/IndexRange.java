/*
 * An immutable range whose toString picks the first..last form for a positive step and the downTo
 * form otherwise.
 */
package unnamed;

/** An int range with a step, printed as first..last. */
public final class IndexRange {
    public final int first;
    public final int last;
    public final int step;

    public IndexRange(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public String toString() {
        // For example, (10, 1, -2) prints "10 downTo 1 step 2". A zero step also takes the downTo
        // form, ending in "step 0".
        return step > 0 ? first + ".." + last + " step " + step : first + " downTo " + last + " step " + -step;
    }
}

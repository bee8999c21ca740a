/*
 * An immutable holder of one untyped matcher, set at construction.
 */
package unnamed;

/** How a splitter finds separators: its matcher. */
public class SplitStrategy {
    public final Object matcher;

    public SplitStrategy(Object matcher) {
        this.matcher = matcher;
    }
}

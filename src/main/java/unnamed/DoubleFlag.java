/*
 * A named double flag read through a FlagSource, with -3.0 passed up as its default.
 */
package unnamed;

/** A double measurement flag; the test double flag defaults to -3.0. */
public final class DoubleFlag extends FlagValue {
    public DoubleFlag(String name, FlagSource source) {
        super(name, -3.0, source);
    }
}

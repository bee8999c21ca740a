/*
 * A single static FlagFactory, built over an anonymous FlagSource that overrides nothing, is
 * created once when the class initializes.
 */
package unnamed;

/** The factory of the test measurement flags; no configured source here, so every flag reads its default. */
public final class TestFlags {
    public static final FlagFactory factory = new FlagFactory(new FlagConfigHolder(new FlagSource() {
    }));

    private TestFlags() {
    }
}

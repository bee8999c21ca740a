/*
 * Builds one FlagFactory at class load, over an empty FlagSource, and shares it with every reader
 * of these flags.
 */
package unnamed;

/** The factory of the stable measurement flags; no configured source here, so every flag reads its default. */
public final class StableFlags {
    public static final FlagFactory factory = new FlagFactory(new FlagConfigHolder(new FlagSource() {
    }));

    private StableFlags() {
    }
}

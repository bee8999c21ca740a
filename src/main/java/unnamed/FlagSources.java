/*
 * One shared factory built on an anonymous source that keeps the default null lookup.
 */
package unnamed;

/** The factory of the sGTM client flags; no configured source here, so every flag reads its default. */
public final class FlagSources {
    public static final FlagFactory factory = new FlagFactory(new FlagConfigHolder(new FlagSource() {
    }));

    private FlagSources() {
    }
}

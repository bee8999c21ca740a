/*
 * A single shared factory whose source keeps the interface's default lookup, which always answers
 * null.
 */
package unnamed;

/** The factory of the integration flags; no configured source here, so every flag reads its default. */
public final class FlagFactoryHolder {
    public static final FlagFactory factory = new FlagFactory(new FlagConfigHolder(new FlagSource() {
    }));

    private FlagFactoryHolder() {
    }
}

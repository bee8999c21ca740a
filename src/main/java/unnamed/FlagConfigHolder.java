/*
 * Wraps one flag source, stored as an untyped field that the factory casts back when reading it.
 */
package unnamed;

/** Holds the flag source a flag factory reads through. */
public final class FlagConfigHolder {
    public final Object source;

    public FlagConfigHolder(FlagSource source) {
        this.source = source;
    }
}

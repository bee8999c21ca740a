/*
 * Fixes a flag's value type to boolean; the name, default and source go unchanged to FlagValue.
 */
package unnamed;

/** A boolean measurement flag. */
public final class BooleanFlag extends FlagValue {
    public BooleanFlag(String name, boolean defaultValue, FlagSource source) {
        super(name, defaultValue, source);
    }
}

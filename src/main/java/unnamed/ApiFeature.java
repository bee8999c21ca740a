/*
 * Immutable record of one remote API feature, holding four values that are set once in the
 * constructor and read directly as public fields.
 */
package unnamed;

/** A feature of a remote API: its version, name, whether it is required, and a minimum level (-1: none). */
public final class ApiFeature {
    public final long version;
    public final String name;
    public final boolean required;
    public final int minLevel;

    public ApiFeature(long version, String name, boolean required, int minLevel) {
        this.version = version;
        this.name = name;
        this.required = required;
        this.minLevel = minLevel;
    }
}

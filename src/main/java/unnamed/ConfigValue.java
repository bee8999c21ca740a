/*
 * An immutable holder for one name, fixed at construction.
 */
package unnamed;

/** A named configuration value. */
public class ConfigValue {
    public final String name;

    public ConfigValue(String name) {
        this.name = name;
    }
}

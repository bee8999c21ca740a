/*
 * Holds a single ConfigData reference, fixed at construction and never reassigned.
 */
package unnamed;

public final class ConfigHolder {
    public final ConfigData value;

    public ConfigHolder(ConfigData value) {
        this.value = value;
    }
}

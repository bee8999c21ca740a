/*
 * A static holder of one ConfigRequest, built from the textColor key's name and default value.
 */
package unnamed;

/** The config's colours the log rows read (ConfigKey's text_color, with its default). */
public final class ColorConfig {
    public static final ConfigRequest textColor = new ConfigRequest(ConfigKey.textColor.name, ConfigKey.textColor.defaultValue);

    private ColorConfig() {
    }
}

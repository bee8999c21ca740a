package unnamed;

/** A configuration value kept by ConfigHolder (opaque to its holder). */
public class ConfigData {
}

/*
 * Pairs a config name with the fallback colour string that ThemeConfig returns when the map lacks
 * it. Lookups match only on name, and the public constructor allows keys beyond the three
 * constants.
 */
package unnamed;

/** The theme colours a dialog reads from ThemeConfig, each with the colour used when the config has none. */
public final class ThemeKeys {
    public static final ThemeKeys CARD_BACKGROUND = new ThemeKeys("dialogBackgroundColor", "#FF1E1E1E");
    public static final ThemeKeys TEXT_COLOR = new ThemeKeys("dialogTextColor", "#FFFFFFFF");
    public static final ThemeKeys ICON_COLOR = new ThemeKeys("dialogIconColor", "#FFFFC107");

    public final String name;
    public final String defaultValue;

    public ThemeKeys(String name, String defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}

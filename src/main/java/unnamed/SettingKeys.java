/*
 * Pairs a setting's storage name with its fallback value; SettingsRegistry looks keys up by name,
 * so two keys with the same name share one stored value.
 */
package unnamed;

/** Keys of the app settings held in SettingsRegistry, each with the value read while none is stored. */
public final class SettingKeys {
    /** Address of the page the page action and WebViewActivity open; blank means no page. */
    public static final SettingKeys webPageUrl = new SettingKeys("webPageUrl", "");

    public final String name;
    public final Object defaultValue;

    public SettingKeys(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}

/*
 * Holds fixed setting descriptors that ConfigSnapshot.get matches by name; each one carries the
 * fallback value returned when no item holds that name.
 */
package unnamed

/**
 * Keys of the app's configuration: [Setting]s read from a ConfigSnapshot (with the value used when no source
 * has them), and the label keys of the dialogs.
 */
object ConfigKey {
    /**
     * toString returns the bare name, so a Setting placed in a string template or a log line reads
     * as its key.
     */
    class Setting(@JvmField val name: String, @JvmField val defaultValue: Any) {
        override fun toString(): String = name
    }

    @JvmField val backgroundColor = Setting("background_color", "#FFFFFF")
    @JvmField val textColor = Setting("text_color", "#000000")
    @JvmField val accentColor = Setting("accent_color", "#2196F3")
    @JvmField val buttonColor = Setting("button_color", "#2196F3")
    /**
     * An Int default, unlike the colour strings around it, so a reader must cast to the type that
     * matches the setting.
     */
    @JvmField val buttonRadius = Setting("button_radius", 8)
    @JvmField val latestVersion = Setting("latest_version", "")
    @JvmField val updateUrl = Setting("update_url", "")
    @JvmField val switchState = Setting("switch_state", false)
    @JvmField val checkUser = Setting("check_user", false)
}

/** The same keys under the name DialogController uses. */
typealias ConfigKeys = ConfigKey

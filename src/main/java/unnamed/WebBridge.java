package unnamed;

/** The local-config controller the web screen's activity-launch bridges act through (MainActivity's). */
public interface WebBridge {
    /** Reloads the config lists from the app's stores (MainActivityProvider kind 1). */
    void reloadLocalConfig();

    /** Shows the prompt that opens the VPN settings (MainActivityProvider kind 21: no consent screen). */
    void openVpnSettingsDialog();
}

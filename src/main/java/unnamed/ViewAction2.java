/*
 * Enumerates four view actions, such as showing the logger or the menu.
 */
package unnamed;

public enum ViewAction2 {
    ShowLogger,
    ShowMenu,
    ShowAdsRewarded,
    OpenVoiceInputSettingsDialog
}

/*
 * An immutable holder that passes seven already-found views of the built layout around as one
 * value. Each input sits next to its visibility toggle.
 */
package unnamed;

import android.view.View;

/** The classic layout's views that MainScreenBinder uses after building it. */
public final class MainLayoutViews {
    public final View rootView;
    public final View adBannerContainer;
    public final View passwordInput;
    public final View passwordVisibilityToggle;
    public final View supportWebView;
    public final View uuidInput;
    public final View uuidVisibilityToggle;

    /**
     * Arguments are stored in field order as given; nothing is checked, so a null view stays null
     * in its field.
     */
    public MainLayoutViews(View rootView, View adBannerContainer, View passwordInput, View passwordVisibilityToggle,
            View supportWebView, View uuidInput, View uuidVisibilityToggle) {
        this.rootView = rootView;
        this.adBannerContainer = adBannerContainer;
        this.passwordInput = passwordInput;
        this.passwordVisibilityToggle = passwordVisibilityToggle;
        this.supportWebView = supportWebView;
        this.uuidInput = uuidInput;
        this.uuidVisibilityToggle = uuidVisibilityToggle;
    }
}

/*
 * Delegates emoji handling for a TextView to an EmojiHelper, but only once FeatureFlags.instance
 * is set. Before that, setEnabled just records the flag, filters pass through unchanged and
 * setAllCaps does nothing.
 */
package unnamed;

import android.text.InputFilter;
import android.widget.TextView;

public final class TextViewEmojiHelper extends EmojiCompatHelper {

    public final EmojiHelper helper;

    public TextViewEmojiHelper(TextView textView) {
        this.helper = new EmojiHelper(textView);
    }

    @Override
    public final void setEnabled(boolean isEnabled) {
        if (!(FeatureFlags.instance != null)) {
            // Writing the field directly stores the flag without going through the helper's
            // setEnabled.
            helper.enabled = isEnabled;
            return;
        }
        helper.setEnabled(isEnabled);
    }

    @Override
    public final InputFilter[] getFilters(InputFilter[] filters) {
        if (!(FeatureFlags.instance != null)) {
            return filters;
        }
        return helper.getFilters(filters);
    }

    @Override
    public final void setAllCaps(boolean allCaps) {
        if (!(FeatureFlags.instance != null)) {
            return;
        }
        helper.setAllCaps(allCaps);
    }

}

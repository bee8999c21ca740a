/*
 * Binds the emoji operations to one TextView. Enabling only records a flag, filters pass through
 * unchanged, and all-caps goes straight to the view.
 */
package unnamed;

import android.text.InputFilter;
import android.widget.TextView;

/** The emoji helper of one TextView once EmojiCompat is configured (emoji2's HelperInternal19). */
public final class EmojiHelper extends EmojiCompatHelper {
    public final TextView textView;
    public boolean enabled = true;

    public EmojiHelper(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public InputFilter[] getFilters(InputFilter[] filters) {
        // Returns the caller's own array, so no filter is ever added, whatever enabled holds.
        return filters;
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        textView.setAllCaps(allCaps);
    }
}

/*
 * Abstract emoji operations on a text view: enabling, wrapping the input filters, and all-caps.
 * Subclasses supply each one.
 */
package unnamed;

import android.text.InputFilter;

/** androidx.emoji2 EmojiTextViewHelper's internal helper: what a TextView's emoji support does. */
public abstract class EmojiCompatHelper {
    public abstract void setEnabled(boolean enabled);

    public abstract InputFilter[] getFilters(InputFilter[] filters);

    public abstract void setAllCaps(boolean allCaps);
}

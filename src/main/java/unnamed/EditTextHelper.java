/*
 * Stores an EditText together with an int kind; the class reads neither value itself.
 */
package unnamed;

import android.widget.EditText;

/** EmojiCompat's EditText helper copy (kind 27), for the edit text it serves. */
public final class EditTextHelper {
    public final EditText editText;
    public final int kind;

    public EditTextHelper(EditText editText, int kind) {
        this.editText = editText;
        this.kind = kind;
    }
}

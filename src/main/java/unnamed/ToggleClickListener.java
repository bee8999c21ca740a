/*
 * Flips an EditText between masked and plain text, choosing by whether a
 * PasswordTransformationMethod is currently applied. It also swaps the ImageView's drawable to
 * match the new state.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dtdomau.pro.R;

/**
 * Kind 3: the eye icon beside a secret field. A click shows hidden text (icon ic_eye_slash) or hides shown text
 * (icon ic_eye), keeping the cursor at the end.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final EditText field;
    public final ImageView icon;

    public ToggleClickListener(int kind, EditText field, ImageView icon) {
        this.kind = kind;
        this.field = field;
        this.icon = icon;
    }

    @Override
    public void onClick(View view) {
        if (field.getTransformationMethod() instanceof PasswordTransformationMethod) {
            field.setTransformationMethod(null);
            icon.setImageResource(R.drawable.ic_eye_slash);
        } else {
            field.setTransformationMethod(PasswordTransformationMethod.getInstance());
            icon.setImageResource(R.drawable.ic_eye);
        }
        // Once the display is swapped, the cursor goes after the last character, e.g. to position
        // 8 for an eight-character value.
        field.setSelection(field.getText().length());
    }
}

/*
 * Click and dismiss handling for app dialogs. The listener is built around a target, and the
 * target's type decides what happens.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * Closes a dialog. Kind 1: a click on a dialog's button dismisses that dialog (LogDialogFragment2); the
 * assistant dialog's dismissal tells its fragment (DialogController2), which then is no longer showing it.
 */
public final class DialogClickListener implements View.OnClickListener, DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Same as the other constructor with the arguments swapped, so both build the same listener.
     */
    public DialogClickListener(Object target, int kind) {
        this(kind, target);
    }

    @Override
    public final void onClick(View view) {
        // kind is only stored and plays no part here. A Dialog target dismisses itself, and an
        // AssistantFragment target dismisses its dialog field. Any other target ignores the click.
        if (target instanceof Dialog) {
            ((Dialog) target).dismiss();
        } else if (target instanceof AssistantFragment) {
            ((AssistantFragment) target).dialog.dismiss();
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Only an AssistantFragment target reacts to dismissal, so a listener built on a plain
        // Dialog does nothing here.
        if (target instanceof AssistantFragment) {
            ((AssistantFragment) target).onDialogDismissed();
        }
    }
}

/*
 * Adds nothing to LoadingDialogHolder: its constructor passes the context and binding straight to
 * the superclass.
 */
package unnamed;

import android.content.Context;

/** The information dialog of LogDialogFragment2: the app's dialog with its positive button as the action. */
public final class InfoDialog extends LoadingDialogHolder {
    public InfoDialog(Context context, DialogBinding binding) {
        super(context, binding);
    }
}

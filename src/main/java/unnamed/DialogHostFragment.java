/*
 * Plain holder of a dialog and its dismiss listener; both public fields start null.
 */
package unnamed;

import android.content.DialogInterface;

/** AndroidX DialogFragment: its dialog and the listener told when it is dismissed. */
public class DialogHostFragment {
    public DialogInterface dialog;
    public DialogInterface.OnDismissListener dismissListener;
}

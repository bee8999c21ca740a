/*
 * A single read-only, nullable property; null means no dialog to show.
 */
package unnamed

import android.app.Dialog

/** The host of the menu dialog (SwitchDispatcher kind 5 shows it on MenuAction.ShowMenu). */
interface MenuFragment {
    val menuDialog: Dialog?
}

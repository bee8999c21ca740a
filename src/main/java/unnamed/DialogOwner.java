/*
 * Contract for fragments that hand out their loading dialog holder.
 */
package unnamed;

/** A fragment that owns one app dialog (DialogUpdater fills it in and shows it). */
public interface DialogOwner {
    LoadingDialogHolder getLoadingDialog();
}

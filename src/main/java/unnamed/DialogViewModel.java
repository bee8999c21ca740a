/*
 * Holds the dialog's observed state and clears it on a close action.
 */
package unnamed;

/** The info dialog's view model: the dialog observes state. */
public final class DialogViewModel extends BaseViewModel {
    public final Dispatcher2 state = new Dispatcher2();

    /** A close from the dialog (ActionClickListener kind 2) drops the event it was shown for. */
    public final void onAction(Object action) {
        // Identity check against the singleton action; anything else is ignored. setValue must run
        // on the main thread, as LiveData asserts.
        if (action == CloseDialogAction.INSTANCE) {
            state.setValue(null);
        }
    }
}

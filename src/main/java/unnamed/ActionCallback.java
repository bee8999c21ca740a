/*
 * Picks a behaviour by kind over the two captured fields, and throws for any other kind.
 */
package unnamed;

/**
 * A merged lambda class: kind says which lambda. Kind 0 (CdnUrlTransformer.buildRotateTag) applies a
 * two-argument handler to each element and the captured part. Kind 4 (the update dialog, AlertDialogFragment) takes
 * a finished update check's configuration to SwitchDispatcher kind 4, which shows the dialog when the server's
 * version is newer: once for each configuration the dialog's view collected since (FlagCallback kind 0 sets the flag).
 */
public final class ActionCallback implements ActionConsumer {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 0) {
            // In kind 0, first is the handler and second the captured value, and each value passed
            // in becomes combine's first argument.
            return ((ActionHandler2) first).combine(value, second);
        }
        if (kind == 4) {
            FlagHolder2 flag = (FlagHolder2) first;
            AlertDialogFragment fragment = (AlertDialogFragment) second;
            // The flag is cleared before dispatching, so one raised flag lets exactly one
            // configuration through. Later ones return Unit until the flag is set again.
            if (!flag.value) {
                return kotlin.Unit.INSTANCE;
            }
            flag.value = false;
            // The lambda reads fragment.dialog when it is called, not when it is created.
            UpdateFragment host = () -> fragment.dialog;
            return new SwitchDispatcher(4, host).invoke(value);
        }
        throw new UnsupportedOperationException("ActionCallback kind " + kind);
    }
}

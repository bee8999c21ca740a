/*
 * A callback whose behaviour is picked by kind, acting on a captured boolean holder.
 */
package unnamed;

/**
 * A merged lambda class over a captured flag. Kind 0 (the update dialog's collect of the app's configuration): each
 * configuration the view collects sets the flag, so the next finished update check is shown (ActionCallback kind 4).
 */
public final class FlagCallback implements ActionConsumer {
    public final FlagHolder2 flag;
    public final int kind;

    public FlagCallback(FlagHolder2 flag, int kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // Every kind other than 0 is rejected, so a wrong kind fails loudly instead of silently
        // doing nothing.
        if (kind != 0) {
            throw new UnsupportedOperationException("FlagCallback kind " + kind);
        }
        // The collected value itself is ignored; only its arrival matters.
        flag.value = true;
        return kotlin.Unit.INSTANCE;
    }
}

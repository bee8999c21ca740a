package unnamed;

/** The page's window.DtExecuteDialogConfig bridge over the configs it acts on (its execute calls are issue 21's: the web screen's bridges). */
public final class ExecuteDialogConfigHandler {
    public final CallbackHolder configs;

    public ExecuteDialogConfigHandler(CallbackHolder configs) {
        this.configs = configs;
    }
}

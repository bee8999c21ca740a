package unnamed;

/** The page's window.DtSetConfig bridge over the configs it acts on (its execute calls are issue 21's: the web screen's bridges). */
public final class SetConfigHandler {
    public final CallbackHolder configs;

    public SetConfigHandler(CallbackHolder configs) {
        this.configs = configs;
    }
}

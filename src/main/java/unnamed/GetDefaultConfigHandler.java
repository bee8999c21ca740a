package unnamed;

/** The page's window.DtGetDefaultConfig bridge over the configs it acts on (its execute calls are issue 21's: the web screen's bridges). */
public final class GetDefaultConfigHandler {
    public final CallbackHolder configs;

    public GetDefaultConfigHandler(CallbackHolder configs) {
        this.configs = configs;
    }
}

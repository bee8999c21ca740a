package unnamed;

/** The page's window.DtGetConfigs bridge over the configs it acts on (its execute calls are issue 21's: the web screen's bridges). */
public final class GetConfigsHandler {
    public final CallbackHolder configs;

    public GetConfigsHandler(CallbackHolder configs) {
        this.configs = configs;
    }
}

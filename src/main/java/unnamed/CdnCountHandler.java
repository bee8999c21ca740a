package unnamed;

/** The page's window.DtCDNCount bridge over the configs it acts on (its execute calls are issue 21's: the web screen's bridges). */
public final class CdnCountHandler {
    public final CallbackHolder configs;

    public CdnCountHandler(CallbackHolder configs) {
        this.configs = configs;
    }
}

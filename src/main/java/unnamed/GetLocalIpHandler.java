package unnamed;

/** The page's window.DtGetLocalIP bridge over the handlers it acts on (its execute calls are issue 21's: the web screen's bridges). */
public final class GetLocalIpHandler {
    public final ViewModelHandlers handlers;

    public GetLocalIpHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }
}

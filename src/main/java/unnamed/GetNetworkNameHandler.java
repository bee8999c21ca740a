package unnamed;

/** The page's window.DtGetNetworkName bridge over the handlers it acts on (its execute calls are issue 21's: the web screen's bridges). */
public final class GetNetworkNameHandler {
    public final ViewModelHandlers handlers;

    public GetNetworkNameHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }
}

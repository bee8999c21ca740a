package unnamed;

/** The page's window.DtStartNetworkActivity bridge over the handlers it acts on (its execute calls are issue 21's: the web screen's bridges). */
public final class StartNetworkHandler {
    public final ViewModelHandlers handlers;

    public StartNetworkHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }
}

package unnamed;

/** The page's window.DtGetVpnState bridge over the handlers it acts on (its execute calls are issue 21's: the web screen's bridges). */
public final class GetVpnStateHandler {
    public final ViewModelHandlers handlers;

    public GetVpnStateHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }
}

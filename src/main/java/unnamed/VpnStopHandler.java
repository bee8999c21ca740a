package unnamed;

/** The page's window.DtExecuteVpnStop bridge over the handlers it acts on (its execute calls are issue 21's: the web screen's bridges). */
public final class VpnStopHandler {
    public final ViewModelHandlers handlers;

    public VpnStopHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }
}

package unnamed;

/** The page's window.DtExecuteVpnStart bridge over the handlers it acts on (its execute calls are issue 21's: the web screen's bridges). */
public final class VpnStartHandler {
    public final ViewModelHandlers handlers;

    public VpnStartHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }
}

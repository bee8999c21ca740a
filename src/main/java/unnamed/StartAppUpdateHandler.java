package unnamed;

/** The page's window.DtStartAppUpdate bridge over the handlers it acts on (its execute calls are issue 21's: the web screen's bridges). */
public final class StartAppUpdateHandler {
    public final ViewModelHandlers handlers;

    public StartAppUpdateHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }
}

package unnamed;

/** The page's window.DtStartApnActivity bridge over the handlers it acts on (its execute calls are issue 21's: the web screen's bridges). */
public final class StartApnHandler {
    public final ViewModelHandlers handlers;

    public StartApnHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }
}

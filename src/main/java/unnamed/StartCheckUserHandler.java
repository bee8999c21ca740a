package unnamed;

/** The page's window.DtStartCheckUser bridge over the handlers it acts on (its execute calls are issue 21's: the web screen's bridges). */
public final class StartCheckUserHandler {
    public final ViewModelHandlers handlers;

    public StartCheckUserHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }
}

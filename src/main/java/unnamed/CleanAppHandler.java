package unnamed;

/** The page's window.DtCleanApp bridge over the handlers it acts on (its execute calls are issue 21's: the web screen's bridges). */
public final class CleanAppHandler {
    public final ViewModelHandlers handlers;

    public CleanAppHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }
}

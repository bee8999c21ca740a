package unnamed;

/** The page's window.DtShowMenuDialog bridge over the handlers it acts on (its execute calls are issue 21's: the web screen's bridges). */
public final class ShowMenuDialogHandler {
    public final ViewModelHandlers handlers;

    public ShowMenuDialogHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }
}

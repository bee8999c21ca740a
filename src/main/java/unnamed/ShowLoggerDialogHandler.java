package unnamed;

/** The page's window.DtShowLoggerDialog bridge over the handlers it acts on (its execute calls are issue 21's: the web screen's bridges). */
public final class ShowLoggerDialogHandler {
    public final ViewModelHandlers handlers;

    public ShowLoggerDialogHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }
}

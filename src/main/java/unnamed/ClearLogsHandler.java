package unnamed;

/** The page's window.DtClearLogs bridge over the handlers it acts on (its execute calls are issue 21's: the web screen's bridges). */
public final class ClearLogsHandler {
    public final ViewModelHandlers handlers;

    public ClearLogsHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }
}

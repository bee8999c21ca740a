package unnamed;

/** The page's window.DtGetLogs bridge over the handlers it acts on (its execute calls are issue 21's: the web screen's bridges). */
public final class GetLogsHandler {
    public final ViewModelHandlers handlers;

    public GetLogsHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }
}

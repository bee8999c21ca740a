package unnamed;

/** The page's window.DtGetPingResult bridge over the handlers it acts on (its execute calls are issue 21's: the web screen's bridges). */
public final class GetPingResultHandler {
    public final ViewModelHandlers handlers;

    public GetPingResultHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }
}

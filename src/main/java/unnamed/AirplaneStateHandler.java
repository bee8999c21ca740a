package unnamed;

/** The page's window.DtAirplaneState bridge over the handlers it acts on (its execute calls are issue 21's: the web screen's bridges). */
public final class AirplaneStateHandler {
    public final ViewModelHandlers handlers;

    public AirplaneStateHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }
}

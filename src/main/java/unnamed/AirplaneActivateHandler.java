package unnamed;

/** The page's window.DtAirplaneActivate bridge over the handlers it acts on (its execute calls are issue 21's: the web screen's bridges). */
public final class AirplaneActivateHandler {
    public final ViewModelHandlers handlers;

    public AirplaneActivateHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }
}

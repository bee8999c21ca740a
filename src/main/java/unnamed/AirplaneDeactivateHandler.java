package unnamed;

/** The page's window.DtAirplaneDeactivate bridge over the handlers it acts on (its execute calls are issue 21's: the web screen's bridges). */
public final class AirplaneDeactivateHandler {
    public final ViewModelHandlers handlers;

    public AirplaneDeactivateHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }
}

package unnamed;

/** The page's window.DtIgnoreBatteryOptimizations bridge over the handlers it acts on (its execute calls are issue 21's: the web screen's bridges). */
public final class IgnoreBatteryHandler {
    public final ViewModelHandlers handlers;

    public IgnoreBatteryHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }
}

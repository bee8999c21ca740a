package unnamed;

/** The page's window.DtStartRadioInfoActivity bridge over the handlers it acts on (its execute calls are issue 21's: the web screen's bridges). */
public final class StartRadioInfoHandler {
    public final ViewModelHandlers handlers;

    public StartRadioInfoHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }
}

package unnamed;

/** The page's window.DtAppIsCurrentAssistant bridge over the handlers it acts on (its execute calls are issue 21's: the web screen's bridges). */
public final class AppIsCurrentAssistantHandler {
    public final ViewModelHandlers handlers;

    public AppIsCurrentAssistantHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }
}

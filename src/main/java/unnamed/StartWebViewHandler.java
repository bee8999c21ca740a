package unnamed;

/** The page's window.DtStartWebViewActivity bridge over the handlers it acts on (its execute calls are issue 21's: the web screen's bridges). */
public final class StartWebViewHandler {
    public final ViewModelHandlers handlers;

    public StartWebViewHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }
}

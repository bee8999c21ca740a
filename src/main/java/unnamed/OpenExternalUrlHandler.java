package unnamed;

/** The page's window.DtOpenExternalUrl bridge over the context it acts on (its execute calls are issue 21's: the web screen's bridges). */
public final class OpenExternalUrlHandler {
    public final android.content.Context context;

    public OpenExternalUrlHandler(android.content.Context context) {
        this.context = context;
    }
}

package unnamed;

/** The page's window.DtAppVersion bridge over the context it acts on (its execute calls are issue 21's: the web screen's bridges). */
public final class AppVersionHandler {
    public final android.content.Context context;

    public AppVersionHandler(android.content.Context context) {
        this.context = context;
    }
}

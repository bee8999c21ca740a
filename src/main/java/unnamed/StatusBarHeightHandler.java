package unnamed;

/** The page's window.DtGetStatusBarHeight bridge over the context it acts on (its execute calls are issue 21's: the web screen's bridges). */
public final class StatusBarHeightHandler {
    public final android.content.Context context;

    public StatusBarHeightHandler(android.content.Context context) {
        this.context = context;
    }
}

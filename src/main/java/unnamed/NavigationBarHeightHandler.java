package unnamed;

/** The page's window.DtGetNavigationBarHeight bridge over the context it acts on (its execute calls are issue 21's: the web screen's bridges). */
public final class NavigationBarHeightHandler {
    public final android.content.Context context;

    public NavigationBarHeightHandler(android.content.Context context) {
        this.context = context;
    }
}

package unnamed;

/** The page's window.DtGetAppConfig bridge (its execute calls are issue 21's: the web screen's bridges). */
public final class GetAppConfigHandler {
}

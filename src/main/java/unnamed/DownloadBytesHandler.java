package unnamed;

/** The page's window.DtGetNetworkDownloadBytes bridge (its execute calls are issue 21's: the web screen's bridges). */
public final class DownloadBytesHandler {
}
